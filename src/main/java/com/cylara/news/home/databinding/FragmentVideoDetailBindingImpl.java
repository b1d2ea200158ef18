/*
 * Binds the video detail layout in which only the lead media view shows article data. setArticle
 * stores the article, sets its bit and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and copies the article's image URL and branding logo into the lead
 * media view. In this layout the background and videoDetailWebview fields are null, so code
 * working through the base type must check them.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.model.Article;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids mapped to slots 2 and 3. Slots 0 and 1 are the tagged views, the container and the
        // lead media view.
        sViewsWithIds.put(R.id.featured_video_container, 2);
        sViewsWithIds.put(R.id.recommendVideos, 3);
    }
    // dirty flags: 0x1L videoDetailWebview, 0x2L article, 0x8L full rebind
    public long mDirtyFlags;

    public FragmentVideoDetailBindingImpl(Object bindingComponent, View root, View background,
            ConstraintLayout featuredVideoContainer, LeadMediaLayout leadVideo,
            VideoDetailLeadVideoTextBinding videoDetailWebview, RecyclerView videosRecycleView) {
        super(bindingComponent, root, background, featuredVideoContainer, leadVideo, videoDetailWebview,
                videosRecycleView);
    }

    public FragmentVideoDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background and videoDetailWebview are passed as null. featuredVideoContainer is taken
        // from slot 0 and the list from slot 3.
        this(bindingComponent, root, null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cylara.news.news.ui.atoms.LeadMediaLayout) bindings[1], null, (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        mDirtyFlags = -1L;
        this.featuredVideoContainer.setTag(null);
        this.leadVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 selects the article and id 11 the listener. Any other id returns false, so the
        // caller learns that the variable does not belong to this binding.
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
        // Only stores the listener: no bit is set and no rebind is requested. executeBindings in
        // this class never reads it.
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public final void setArticle(Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Setting the bit with OR keeps bits already pending. Several setter calls before the
            // next pass therefore collapse into one pass that reads the latest article.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included lead-text binding. Any other local id reports no
                // change.
                return onChangeVideoDetailWebview((VideoDetailLeadVideoTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoDetailWebview(VideoDetailLeadVideoTextBinding VideoDetailWebview, int fieldId) {
        // Field id 0 stands for the whole child object changing. It sets bit 0x1, which the 0xa
        // masks in executeBindings ignore, so this event alone updates no view here.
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
        // Reading and zeroing the flags in one locked step means a setter running during the pass
        // sets its bit on the fresh value for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleImageUrl = null;
        Article article = mArticle;
        java.lang.String articleBrandingLogo = null;

        // 0xa is the article bit 0x2 plus the full-rebind bit 0x8. After construction the flags
        // are 0x8, and 0x8 & 0xa is non-zero, so the article is read. A null article leaves both
        // strings null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (article != null) {
                    // read article.imageUrl
                    articleImageUrl = article.getImageUrl();
                    // read article.brandingLogo
                    articleBrandingLogo = article.getBrandingLogo();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same mask guards the writes, so null values from a missing article are still
            // pushed to the lead media view.
            this.leadVideo.setBrandingLogo(articleBrandingLogo);
            this.leadVideo.setImageUrl(articleImageUrl);
        }
    }
}
