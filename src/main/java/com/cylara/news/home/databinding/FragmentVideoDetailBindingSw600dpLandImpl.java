/*
 * Binds the large-screen landscape video detail layout, which embeds the lead-text layout as a
 * child binding. The article feeds both the lead media view and the child, while the item click
 * listener feeds only the child. Each setter sets its own bit, so executeBindings updates only the
 * affected views. The child is registered as contained, and invalidation, pending checks, the
 * lifecycle owner and the binding pass are all forwarded to it. The child's pass runs last.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentVideoDetailBindingSw600dpLandImpl extends FragmentVideoDetailBinding  {

    /**
     * Seven slots: the view in slot 0, the lead media view in 1, the included child in 2 and four
     * id-mapped views in 3 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include lives under the view in slot 0, and its binding is placed in slot 2, where
        // the constructor casts it to VideoDetailLeadVideoTextBinding.
        sIncludes.setIncludes(0, 
            new String[] {"video_detail_lead_video_text"},
            new int[] {2},
            new int[] {R.layout.video_detail_lead_video_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featured_video_container, 3);
        sViewsWithIds.put(R.id.endVideo, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.recommendVideos, 6);
    }
    // dirty flags: 0x1L videoDetailWebview, 0x2L article, 0x4L itemClickListener, 0x8L full rebind
    public long mDirtyFlags;

    public FragmentVideoDetailBindingSw600dpLandImpl(Object bindingComponent, View root, View background,
            ConstraintLayout featuredVideoContainer, LeadMediaLayout leadVideo,
            VideoDetailLeadVideoTextBinding videoDetailWebview, RecyclerView videosRecycleView) {
        super(bindingComponent, root, background, featuredVideoContainer, leadVideo, videoDetailWebview,
                videosRecycleView);
    }

    public FragmentVideoDetailBindingSw600dpLandImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the phone variant, every base field is filled here: background from slot 5, the
        // child from slot 2 and the list from slot 6.
        this(bindingComponent, root, (android.view.View) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cylara.news.news.ui.atoms.LeadMediaLayout) bindings[1], (com.cylara.news.home.databinding.VideoDetailLeadVideoTextBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        mDirtyFlags = -1L;
        this.featuredVideoContainer.setTag(null);
        this.leadVideo.setTag(null);
        // Once the child is contained, its rebind requests go through this parent. This must
        // happen before invalidateAll below, which also invalidates the child.
        setContainedBinding(this.videoDetailWebview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full pass refreshes both bindings.
        videoDetailWebview.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child is executed only
        // from this class's pass.
        if (videoDetailWebview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setArticle((Article) variable);
        }
        else if (11 == variableId) {
            setItemClickListener((NewsFeedAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItemClickListener(NewsFeedAdapter.OnItemClickListener ItemClickListener) {
        // Unlike the phone variant, the listener sets bit 0x4 and requests a rebind, because the
        // child receives it in executeBindings.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setArticle(Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child binding uses the same lifecycle owner as this one.
        videoDetailWebview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoDetailWebview((VideoDetailLeadVideoTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoDetailWebview(VideoDetailLeadVideoTextBinding VideoDetailWebview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleImageUrl = null;
        Article article = mArticle;
        java.lang.String articleBrandingLogo = null;
        NewsFeedAdapter.OnItemClickListener itemClickListener = mItemClickListener;

        // 0xa is the article bit 0x2 plus the full-rebind bit 0x8. The same mask guards the
        // writes, so the child's article always changes together with the lead media view.
        if ((dirtyFlags & 0xaL) != 0) {
                if (article != null) {
                    // read article.imageUrl
                    articleImageUrl = article.getImageUrl();
                    // read article.brandingLogo
                    articleBrandingLogo = article.getBrandingLogo();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.leadVideo.setBrandingLogo(articleBrandingLogo);
            this.leadVideo.setImageUrl(articleImageUrl);
            this.videoDetailWebview.setArticle(article);
        }
        // 0xc is the listener bit 0x4 plus the full-rebind bit 0x8. For example, after only
        // setItemClickListener the flags are 0x4: 0x4 & 0xa is zero, so the lead view is
        // untouched, while 0x4 & 0xc is non-zero, so only setListener runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.videoDetailWebview.setListener(itemClickListener);
        }
        // This runs after the child's variables are set, so the child's own pass sees the new
        // article and listener.
        executeBindingsOn(videoDetailWebview);
    }
}
