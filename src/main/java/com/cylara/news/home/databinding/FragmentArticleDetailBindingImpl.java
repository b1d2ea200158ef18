/*
 * Concrete article detail binding. It builds sixteen slots, including two included layouts, and
 * fills the credit/caption text, the lead media and the web view visibility from the article. It
 * also forwards the article and the URL into the nested bindings. Dirty bits are 0x1 when
 * watchReadLayout changes, 0x2 for nativeComponents, 0x4 for the article, 0x8 for the URL and 0x10
 * for a full rebind. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to both
 * nested bindings, and executeBindings ends by running their pending bindings, so one pass here
 * also runs theirs.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. View 1 hosts article_native_components, bound into slot 6, and view 5,
        // the motion layout, hosts watch_read_floating_layout in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"article_native_components"},
            new int[] {6},
            new int[] {R.layout.article_native_components});
        sIncludes.setIncludes(5, 
            new String[] {"watch_read_floating_layout"},
            new int[] {7},
            new int[] {R.layout.watch_read_floating_layout});
        // Id-only views take slots 8 to 15; the barrier at slot 10 is located but not passed to
        // the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.embedLoader, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.upNextView, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.draggableView, 13);
        sViewsWithIds.put(R.id.featured_video_container, 14);
        sViewsWithIds.put(R.id.close, 15);
    }
    public long mDirtyFlags = -1L;

    public FragmentArticleDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing sIncludes lets mapBindings create the nested bindings for slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.cylara.news.core.ui.view.DraggableView) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (com.cylara.news.ui.view.NbcWebView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (com.cylara.news.news.ui.atoms.LeadMediaLayout) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[5]
            , (com.cylara.news.home.databinding.ArticleNativeComponentsBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.cylara.news.news.ui.atoms.UpNextAccordionView) bindings[11]
            , (com.cylara.news.home.databinding.WatchReadFloatingLayoutBinding) bindings[7]
            , (com.cylara.news.ui.view.NbcWebView) bindings[12]
            );
        // Clears the tags on views that have bound expressions or host includes; the root and view
        // 1 have no fields, so they are cleared through the array.
        this.titleText.setTag(null);
        this.mediaWebView.setTag(null);
        this.leadMedia.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.motionLayout.setTag(null);
        // Makes this binding the container of each nested binding.
        setContainedBinding(this.nativeComponents);
        setContainedBinding(this.watchReadLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone means everything; the 0x14 and 0x18 masks both include it.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated too, since their own flags decide what they redraw
        // when executeBindingsOn runs them.
        nativeComponents.invalidateAll();
        watchReadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either nested binding still has some, even when this binding's
        // own flags are zero.
        if (nativeComponents.hasPendingBindings()) {
            return true;
        }
        if (watchReadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner, so observers inside them follow this screen's
        // lifecycle.
        nativeComponents.setLifecycleOwner(lifecycleOwner);
        watchReadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the article and id 7 the URL, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setArticle((com.cylara.news.model.Article) variable);
        }
        else if (7 == variableId) {
            setArticleUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setArticle(com.cylara.news.model.Article Article) {
        // The field is set first, then bit 0x4, then a rebind is scheduled; executeBindings reads
        // the field after it takes the bits.
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setArticleUrl(java.lang.String ArticleUrl) {
        this.articleUrl = ArticleUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is watchReadLayout and 1 is nativeComponents. Only fieldId 0 sets a bit
        // and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeWatchReadLayout((com.cylara.news.home.databinding.WatchReadFloatingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNativeComponents((com.cylara.news.home.databinding.ArticleNativeComponentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchReadLayout(com.cylara.news.home.databinding.WatchReadFloatingLayoutBinding WatchReadLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is set, but no mask in executeBindings tests it; the nested bindings
                    // still run there because executeBindingsOn is called on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNativeComponents(com.cylara.news.home.databinding.ArticleNativeComponentsBinding NativeComponents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are captured and cleared under the lock before any view work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.news.model.Article article = this.article;
        java.lang.String articleUrl = this.articleUrl;
        com.cylara.news.ui.atom.LeadMediaType articleLeadMediaType = null;
        java.lang.String articleCreditCaption = null;
        int articleCreditCaptionVisibility = 0;
        java.lang.String articleBrandingLogo = null;
        java.lang.String articleLargeImage = null;
        boolean articleHasLeadVideo = false;

        // Mask 0x14 covers an article change or a full rebind. With a null article the locals keep
        // their defaults: text null, visibility 0 (View.VISIBLE) and no lead video, so the web
        // view is hidden and the lead media view is shown with null values.
        if ((dirtyFlags & 0x14L) != 0) {
            if (article != null) {
                articleLargeImage = article.getImageUrl();
                articleHasLeadVideo = article.hasLeadVideo();
                // Hides the text only when both caption and credit are empty; otherwise visibility
                // stays View.VISIBLE. Worked example for the joined text below: credit "AP" and
                // caption "Storm" give "AP. Storm", credit alone gives "AP", caption alone gives
                // "Storm", and both empty give "".
                if (article.getCaption().length() <= 0 && article.getCredit().length() <= 0) {
                    articleCreditCaptionVisibility = android.view.View.GONE;
                }
                articleLeadMediaType = article.getLeadMediaType();
                // credit and caption are joined by ". " when both are present
                articleCreditCaption = article.getCredit().length() > 0 && article.getCaption().length() > 0
                        ? article.getCredit() + ". " + article.getCaption()
                        : article.getCredit().length() > 0 && article.getCaption().length() == 0 ? article.getCredit()
                        : article.getCredit().length() == 0 && article.getCaption().length() > 0 ? article.getCaption() : "";
                articleBrandingLogo = article.getBrandingLogo();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleCreditCaption);
            this.titleText.setVisibility(articleCreditCaptionVisibility);
            // Exactly one of the media web view and the lead media view is visible: the web view
            // when there is a lead video, the lead media view otherwise.
            com.cylara.news.core.binding.BindingAdapterKt.setVisible(this.mediaWebView, articleHasLeadVideo);
            this.leadMedia.setBrandingLogo(articleBrandingLogo);
            this.leadMedia.setImageUrl(articleLargeImage);
            com.cylara.news.core.binding.BindingAdapterKt.setVisible(this.leadMedia, !articleHasLeadVideo);
            this.leadMedia.setMediaType(articleLeadMediaType);
            // The nested bindings get the same article, which may be null, and show it when
            // executeBindingsOn runs them below.
            this.nativeComponents.setArticle(article);
            this.watchReadLayout.setArticle(article);
        }
        // Mask 0x18 covers a URL change or a full rebind; the URL becomes the native components'
        // subtitle.
        if ((dirtyFlags & 0x18L) != 0) {
            this.nativeComponents.setSubtitle(articleUrl);
        }
        // Runs each nested binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(nativeComponents);
        executeBindingsOn(watchReadLayout);
    }
}
