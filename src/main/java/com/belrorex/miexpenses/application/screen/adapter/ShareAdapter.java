/*
 * Binds a list of shares to RecyclerView rows, each showing who the share is with and its share
 * level. onCreateViewHolder inflates the row and wraps its two text views in a TextViewPair.
 * fillDataRow fills them, using getUserText to show either a localized "you" label or the other
 * user's shortened name. A row click stores a modify-share action and the share in
 * ApplicationSingleton, records a flag derived from mActual under the share screen code in the
 * last-screen map, and requests the share screen.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.List;

import unnamed.ArrayRes;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.TextViewPair;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * Log tag for failures caught in getUserText.
     */
    private static final String TAG = ShareAdapter.class.getSimpleName();

    private final FragmentActivity mContext;
    private final List<Share> mGroups;
    private final MainScreenCallback mMainScreenCallback;
    /**
     * Turned into the value stored in the last-screen map when a row is clicked.
     */
    private final boolean mActual;

    private final ShareRepository shareRepository;
    private final UserService userService;
    private final UserDao userDao;
    private final ApplicationSingleton applicationSingleton;

    public ShareAdapter(final FragmentActivity context, final List<Share> groups,
                        final MainScreenCallback mainScreenCallback, final boolean actual,
                        final ShareRepository shareRepository, final UserService userService,
                        final UserDao userDao, final ApplicationSingleton applicationSingleton) {
        mContext = context;
        mGroups = groups;
        mMainScreenCallback = mainScreenCallback;
        mActual = actual;
        this.shareRepository = shareRepository;
        this.userService = userService;
        this.userDao = userDao;
        this.applicationSingleton = applicationSingleton;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView binds nothing.
        if (mGroups == null) return 0;
        return mGroups.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        fillDataRow(holder.getBindingAdapterPosition(), holder, holder.binding);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final var view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.adapter_share_list, parent, false);

        // resolve every required child view, remembering the id that is looked up
        int id = IdRes.app;
        // The card and the inner layout are checked but not kept; id always holds the view being
        // looked up, so the error message names whichever one is missing.
        if ((MaterialCardView) ViewFinder.findChildViewById(id, view) != null) {
            final ConstraintLayout root = (ConstraintLayout) view;
            id = IdRes.relativeLayout6;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = IdRes.textGroup;
                final MaterialTextView titleView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                if (titleView != null) {
                    id = IdRes.textSubGroup1;
                    final MaterialTextView subtitleView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                    if (subtitleView != null) {
                        final var binding = new TextViewPair(root, titleView, subtitleView);

                        return new ViewHolder(root, binding);
                    }
                }
            }
        }
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    private void fillDataRow(final int position, final ViewHolder viewHolder, final TextViewPair binding) {
        // Saved so the click listener can find this share later.
        viewHolder.position = position;

        final Share share = mGroups.get(position);

        // Both lines use the "%#%: %##%" template, a label followed by a value, here the
        // share-with label and the upper-cased user text; toUpperCase also applies to the "you"
        // label and to the "@" fallback.
        binding.titleView
                .setText("%#%: %##%"
                        .replace("%#%", mContext.getString(StringResources.share_with))
                        .replace("%##%", getUserText(share).toUpperCase()));

        binding.subtitleView.
                setText("%#%: %##%"
                        .replace("%#%", mContext.getString(StringResources.share_level))
                        .replace("%##%", mContext.getResources().getStringArray(ArrayRes.ShareLevelArray)[share.getShareLevel().ordinal()]));
    }

    /**
     * Returns the localized "you" text when the share's user id equals the logged-in user's id.
     * Otherwise, including when nobody is logged in, it loads the user through DbExecutor and
     * returns the first part of their name. Any exception, such as a null user id making equals
     * fail, is logged, and "@" is shown instead.
     */
    private String getUserText(Share share) {
        try {
            if (applicationSingleton.getUser() == null
                    || !share.getUserId().equals(applicationSingleton.getUser().getId())) {
                return userService.getFirstPartOfUserName((User) DbExecutor.execute(() -> userDao.getById(share.getUserId())));
            } else {
                return mContext.getString(StringResources.share_you);
            }
        } catch (Exception ex) {
            Log.e(TAG, "getUserText()", ex);
            return "@";
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        int position;
        final TextViewPair binding;

        public ViewHolder(final View view, final TextViewPair binding) {
            super(view);

            this.binding = binding;

            view.setOnClickListener(v -> {
                final var share = mGroups.get(position);

                applicationSingleton.setSelectedActionType(ActionType.ModifyShare);
                applicationSingleton.setSelectedShare(share);
                // Stores 1 when mActual is false and 0 when it is true.
                applicationSingleton.getLastScreen().put(ScreenCode.Share, !mActual ? 1 : 0);

                mMainScreenCallback.changeScreenAction(ScreenCode.Share);
            });
        }
    }
}
