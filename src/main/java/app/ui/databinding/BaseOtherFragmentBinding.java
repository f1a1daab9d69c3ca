/*
 * Gives subclasses of the Other tab binding a fixed set of named views plus a view model slot.
 * Subclasses pass every view through the constructor, which stores each one in its field
 * unchanged; no binding logic, observation or click wiring lives here.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/**
 * Base for the "Other" tab layout: the rows and cards that other code reaches by name.
 */
public abstract class BaseOtherFragmentBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until some caller assigns it; it is public and
     * not final.
     */
    public OtherFragmentVM viewModel;
    /**
     * The view fields are final and set once, so replacing a view means building a new binding.
     */
    public final MaterialCardView balanceLayout;
    public final MaterialCardView consumerLayout;
    public final LinearLayoutCompat establishmentsLayout;
    public final LinearLayoutCompat faqLayout;
    public final LinearLayoutCompat feedbackLayout;
    public final MaterialCardView inviteCardView;
    public final AppCompatImageView inviteImageView;
    public final MaterialCardView extraLayout;
    public final AppCompatImageView invitedImageView;
    public final MaterialTextView fullNameTextView;
    public final LinearLayoutCompat newsFeedLayout;
    public final LinearLayoutCompat notificationsLayout;
    public final MaterialTextView subtitleTextView;
    /**
     * privacyPolicy breaks the Layout suffix used by the other rows, though it is a
     * LinearLayoutCompat like them.
     */
    public final LinearLayoutCompat privacyPolicy;
    public final LinearLayoutCompat profileLayout;
    public final MaterialTextView balanceTextView;
    public final MaterialTextView rankTitleTextView;
    /**
     * Typed as ProgressWheel, so callers reach its own methods without a cast.
     */
    public final ProgressWheel progressWheel;
    public final MaterialCardView rankLayout;
    public final AppCompatImageView referralActivatedImageView;
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat settingsLayout;
    public final LinearLayoutCompat signOutLayout;

    /**
     * Parameters are matched by position, not by name: many share a type, such as the five card
     * views or the linear layout rows, so swapping two of the same type compiles and silently
     * stores each view under the other's field.
     */
    public BaseOtherFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialCardView balanceLayout, MaterialCardView consumerLayout,
                                    LinearLayoutCompat establishmentsLayout, LinearLayoutCompat faqLayout,
                                    LinearLayoutCompat feedbackLayout, MaterialCardView inviteCardView,
                                    AppCompatImageView inviteImageView, MaterialCardView extraLayout,
                                    AppCompatImageView invitedImageView, MaterialTextView fullNameTextView,
                                    LinearLayoutCompat newsFeedLayout, LinearLayoutCompat notificationsLayout,
                                    MaterialTextView subtitleTextView, LinearLayoutCompat privacyPolicy,
                                    LinearLayoutCompat profileLayout, MaterialTextView balanceTextView,
                                    MaterialTextView rankTitleTextView, ProgressWheel progressWheel,
                                    MaterialCardView rankLayout, AppCompatImageView referralActivatedImageView,
                                    NestedScrollView scrollView, LinearLayoutCompat settingsLayout,
                                    LinearLayoutCompat signOutLayout) {
        // localFieldCount is passed on unchanged; ViewDataBinding allocates that many
        // observed-field slots.
        super(bindingComponent, root, localFieldCount);
        // The assignments follow the parameter list one to one; their order has no effect on
        // behaviour.
        this.balanceLayout = balanceLayout;
        this.consumerLayout = consumerLayout;
        this.establishmentsLayout = establishmentsLayout;
        this.faqLayout = faqLayout;
        this.feedbackLayout = feedbackLayout;
        this.inviteCardView = inviteCardView;
        this.inviteImageView = inviteImageView;
        this.extraLayout = extraLayout;
        this.invitedImageView = invitedImageView;
        this.fullNameTextView = fullNameTextView;
        this.newsFeedLayout = newsFeedLayout;
        this.notificationsLayout = notificationsLayout;
        this.subtitleTextView = subtitleTextView;
        this.privacyPolicy = privacyPolicy;
        this.profileLayout = profileLayout;
        this.balanceTextView = balanceTextView;
        this.rankTitleTextView = rankTitleTextView;
        this.progressWheel = progressWheel;
        this.rankLayout = rankLayout;
        this.referralActivatedImageView = referralActivatedImageView;
        this.scrollView = scrollView;
        this.settingsLayout = settingsLayout;
        this.signOutLayout = signOutLayout;
    }
}
