/*
 * Binds the profile screen's consumer and rank data from an OtherFragmentVM to its views. Setting
 * viewModel registers it in local slot 2. Each executeBindings then registers the view model's
 * rank and consumerData LiveData in slots 0 and 1, so their later changes come back through
 * onFieldChange. The dirty bits are 0x1 for rank, 0x2 for consumer data, 0x4 for the view model
 * and 0x8 for invalidate-all. Rank views rebind under mask 0xd and consumer views under 0xe, so a
 * rank update leaves the profile text untouched.
 */
package app.ui.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import ua.com.wl.dlp.data.db.entities.consumer.rank.CardData;
import app.data.model.consumer.profile.ProfileState;
import app.view.custom.progress.ProgressBinder;

import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

public class OtherFragmentBinding extends BaseOtherFragmentBinding
{

    /**
     * Views whose ids are listed here are placed by id into slots 12 to 27. The lower slots hold
     * the root and the tagged views, and the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 12);
        sViewsWithIds.put(R.id.consumer_layout, 13);
        sViewsWithIds.put(R.id.rank_title_text_view, 14);
        sViewsWithIds.put(R.id.balance_layout, 15);
        sViewsWithIds.put(R.id.news_feed_layout, 16);
        sViewsWithIds.put(R.id.notifications_layout, 17);
        sViewsWithIds.put(R.id.establishments_layout, 18);
        sViewsWithIds.put(R.id.settings_layout, 19);
        sViewsWithIds.put(R.id.faq_layout, 20);
        sViewsWithIds.put(R.id.feedback_layout, 21);
        sViewsWithIds.put(R.id.privacy_policy, 22);
        sViewsWithIds.put(R.id.invite_card_view, 23);
        sViewsWithIds.put(R.id.invite_image_view, 24);
        sViewsWithIds.put(R.id.invited_image_view, 25);
        sViewsWithIds.put(R.id.referral_activated_image_view, 26);
        sViewsWithIds.put(R.id.sign_out_layout, 27);
    }
    public final MaterialTextView initialsTextView;
    public final LinearLayoutCompat emptyStateLayout;
    public final MaterialTextView nameTextView;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView countTextView;
    /**
     * All bits are set initially, so the binding reports pending work until the first pass.
     */
    public long dirtyFlags = -1L;

    public OtherFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 28 slots cover the root, the eleven tagged views and the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private OtherFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Three local field slots: 0 is the rank LiveData, 1 the consumer data LiveData and 2 the
        // view model itself.
        super(bindingComponent, root, 3
            , (MaterialCardView) bindings[15]
            , (MaterialCardView) bindings[13]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[21]
            , (MaterialCardView) bindings[23]
            , (AppCompatImageView) bindings[24]
            , (MaterialCardView) bindings[10]
            , (AppCompatImageView) bindings[25]
            , (MaterialTextView) bindings[2]
            , (LinearLayoutCompat) bindings[16]
            , (LinearLayoutCompat) bindings[17]
            , (MaterialTextView) bindings[3]
            , (LinearLayoutCompat) bindings[22]
            , (LinearLayoutCompat) bindings[12]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[14]
            , (ProgressWheel) bindings[7]
            , (MaterialCardView) bindings[11]
            , (AppCompatImageView) bindings[26]
            , (NestedScrollView) bindings[0]
            , (LinearLayoutCompat) bindings[19]
            , (LinearLayoutCompat) bindings[27]
        );
        this.extraLayout.setTag(null);
        this.initialsTextView = (MaterialTextView) bindings[1];
        this.initialsTextView.setTag(null);
        this.emptyStateLayout = (LinearLayoutCompat) bindings[4];
        this.emptyStateLayout.setTag(null);
        this.nameTextView = (MaterialTextView) bindings[5];
        this.nameTextView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.countTextView = (MaterialTextView) bindings[9];
        this.countTextView.setTag(null);
        this.fullNameTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.balanceTextView.setTag(null);
        this.progressWheel.setTag(null);
        this.rankLayout.setTag(null);
        this.profileLayout.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
                // 0x8 falls inside both masks 0xd and 0xe, so an invalidate rewrites every bound
                // view.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, so
        // each cast must match what was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRank(((LiveData<CardData>) object), fieldId);
            case 1 :
                return onChangeViewModelConsumerData(((LiveData<ProfileState>) object), fieldId);
            case 2 :
                return onChangeViewModel(((OtherFragmentVM) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRank(LiveData<CardData> ViewModelRank, int fieldId) {
        // Field id 0 means the LiveData value as a whole changed, and only that case marks rank
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConsumerData(LiveData<ProfileState> ViewModelConsumerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OtherFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            OtherFragmentVM ViewModel = (OtherFragmentVM) variable;
            // Registers slot 2 on the new view model. Bit 0x4 then schedules both the rank and the
            // consumer sections, because 0x4 is in both masks.
            updateRegistration(2, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            // Unknown variable ids return false without touching state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock lets a change that lands during the view
            // updates schedule a fresh pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // These are defaults for values a section leaves unset. Each value is written to views
        // only under the same mask that computes it.
        String viewModelRankCashBack = null;
        float viewModelRankProgress = 0f;
        String viewModelRankProgressText = null;
        int viewModelRankEmptyVisibility = 0;
        int viewModelRankContentVisibility = 0;
        String viewModelConsumerDataProfileNameValue = null;
        String viewModelConsumerDataProgram = null;
        String viewModelConsumerDataEmail = null;
        String viewModelConsumerDataBonusCountToString = null;
        int viewModelConsumerDataRankNameEmptyVisibility = 0;
        int viewModelConsumerDataRankNameVisibility = 0;
        OtherFragmentVM viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers the rank bit, the view-model bit and the invalidate bit. For
            // example, a rank update sets only 0x1: 0x1 & 0xd is nonzero, so this section runs,
            // while 0x1 & 0xe is zero, so the consumer section is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<CardData> viewModelRank = null;
                if (viewModel != null) {
                    viewModelRank = viewModel.getRank();
                }
                // Re-registers slot 0 on each pass, so the observed LiveData follows the current
                // view model. A null view model registers null.
                updateLiveDataRegistration(0, viewModelRank);

                CardData viewModelRankValue = null;
                if (viewModelRank != null) {
                    viewModelRankValue = viewModelRank.getValue();
                }
                boolean viewModelRankValueIsNull = viewModelRankValue == null;
                if (viewModelRankValueIsNull) {
                        // These bits go into the local copy only and record which branch was
                        // taken; the field is unaffected.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (!viewModelRankValueIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                if (viewModelRankValue != null) {
                    viewModelRankCashBack = viewModelRankValue.cashBack;
                    viewModelRankProgress = viewModelRankValue.getProgress();
                }
                // A null rank value shows the empty-state layout and hides the content; a present
                // value does the reverse.
                viewModelRankEmptyVisibility = viewModelRankValueIsNull ? View.VISIBLE : View.GONE;
                viewModelRankContentVisibility = !viewModelRankValueIsNull ? View.VISIBLE : View.GONE;
                // Formatted even when the rank is null, in which case the progress is 0.
                viewModelRankProgressText = this.progressWheel.getResources().getString(R.string.format_double_non_decimals, Float.valueOf(viewModelRankProgress));
            }
            // Mask 0xe covers the consumer data bit, the view-model bit and the invalidate bit.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<ProfileState> viewModelConsumerData = null;
                if (viewModel != null) {
                    viewModelConsumerData = viewModel.getConsumerData();
                }
                updateLiveDataRegistration(1, viewModelConsumerData);

                ProfileState viewModelConsumerDataValue = null;
                if (viewModelConsumerData != null) {
                    viewModelConsumerDataValue = viewModelConsumerData.getValue();
                }

                Long viewModelConsumerDataBonusCount = null;
                String viewModelConsumerDataRankName = null;
                if (viewModelConsumerDataValue != null) {
                    viewModelConsumerDataProfileNameValue = viewModelConsumerDataValue.getProfileName();
                    viewModelConsumerDataProgram = viewModelConsumerDataValue.program;
                    viewModelConsumerDataBonusCount = viewModelConsumerDataValue.bonusCount;
                    viewModelConsumerDataEmail = viewModelConsumerDataValue.email;
                    viewModelConsumerDataRankName = viewModelConsumerDataValue.rankName;
                }
                // A missing bonus count becomes 0, so the count view shows "0" instead of being
                // cleared.
                long bonusCount = viewModelConsumerDataBonusCount == null ? 0L : viewModelConsumerDataBonusCount.longValue();

                // TextUtils.isEmpty treats null and "" alike, so a profile without a rank name
                // shows extraLayout and hides rankLayout.
                boolean viewModelConsumerDataRankNameIsEmpty = TextUtils.isEmpty(viewModelConsumerDataRankName);
                if (viewModelConsumerDataRankNameIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                viewModelConsumerDataBonusCountToString = Long.toString(bonusCount);
                viewModelConsumerDataRankNameEmptyVisibility = viewModelConsumerDataRankNameIsEmpty ? View.VISIBLE : View.GONE;
                if (!viewModelConsumerDataRankNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                viewModelConsumerDataRankNameVisibility = !viewModelConsumerDataRankNameIsEmpty ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.extraLayout.setVisibility(viewModelConsumerDataRankNameEmptyVisibility);
            // With a null or blank profile name, the initials view keeps its previous text.
            if (viewModelConsumerDataProfileNameValue != null && viewModelConsumerDataProfileNameValue.trim().length() != 0) {
                // initials: the first letter of every space-separated word
                List<String> words = StringsKt.split(viewModelConsumerDataProfileNameValue, new char[]{' '}, false, 0);
                // Empty pieces from repeated spaces are skipped. For "ab  cd", the split gives
                // "ab", "" and "cd", and the initials become "ac".
                ArrayList<String> initials = new ArrayList<>();
                for (String word : words) {
                    if (word.length() != 0) {
                        initials.add(String.valueOf(word.charAt(0)));
                    }
                }
                Iterator<String> iterator = initials.iterator();
                if (!iterator.hasNext()) {
                    // A name that is not blank after trimming has a non-space character, so at
                    // least one word is non-empty and this branch is not reached.
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                String initialsText = iterator.next();
                while (iterator.hasNext()) {
                    initialsText = initialsText + iterator.next();
                }
                this.initialsTextView.setText(initialsText);
            }
            // The name view shows the email address, and the full-name view shows the profile
            // name.
            TextViewBindingAdapter.setText(this.nameTextView, viewModelConsumerDataEmail);
            TextViewBindingAdapter.setText(this.countTextView, viewModelConsumerDataBonusCountToString);
            TextViewBindingAdapter.setText(this.fullNameTextView, viewModelConsumerDataProfileNameValue);
            TextViewBindingAdapter.setText(this.subtitleTextView, viewModelConsumerDataProgram);
            this.rankLayout.setVisibility(viewModelConsumerDataRankNameVisibility);
        }
        // Rank views are rewritten whenever mask 0xd matched, including the progress wheel value
        // and its formatted text.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyStateLayout.setVisibility(viewModelRankEmptyVisibility);
            this.contentLayout.setVisibility(viewModelRankContentVisibility);
            TextViewBindingAdapter.setText(this.balanceTextView, viewModelRankCashBack);
            this.progressWheel.setProgressValue(viewModelRankProgress);
            ProgressBinder.setText(this.progressWheel, viewModelRankProgressText);
        }
    }
}
