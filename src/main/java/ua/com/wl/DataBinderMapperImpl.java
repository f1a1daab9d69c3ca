/*
 * Maps the app's layout resources to the data binding classes that wrap their inflated views, and
 * maps binding tags and variable ids back to resource ids and names. A layout resource id is first
 * turned by INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1 to 73. The switch in
 * getDataBinder uses that number to pick a binding class, after the root view's tag string has
 * been checked. getLayoutId goes the other way, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names through
 * InnerBrLookup. All tables are static, are filled once when their class loads, and must stay in
 * step with one another.
 */
package ua.com.wl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import io.uployal.taistra.BR;

import app.ui.data.binding.ActivityAuthBinding;
import app.core.base.databinding.ActivityMainBinding;
import app.ui.data.binding.DialogViewReferralBinding;
import app.ui.data.binding.FragmentArticleBinding;
import app.ui.data.binding.FragmentAuthenticationBinding;
import app.ui.data.binding.FragmentCardBinding;
import ua.com.wl.databinding.FragmentCitiesFilterBinding;
import app.ui.data.binding.FragmentCouponBinding;
import app.ui.data.binding.FragmentCouponsBinding;
import ua.com.wl.databinding.FragmentEstablishmentsBinding;
import app.ui.data.binding.FragmentFaqBinding;
import app.ui.data.binding.FragmentFeedbackBinding;
import app.ui.databinding.HomeFragmentBindingImpl;
import app.ui.data.binding.FragmentInviteBinding;
import app.ui.data.binding.FragmentMapBinding;
import app.ui.data.binding.FragmentNewsFeedBinding;
import app.ui.data.binding.FragmentNotificationsHistoryBinding;
import app.ui.data.binding.FragmentNoveltyOffersBinding;
import app.ui.databinding.FragmentOfferBinding;
import app.ui.data.binding.FragmentOrderBinding;
import app.ui.data.binding.FragmentOrderRateBinding;
import app.ui.data.binding.FragmentOrdersBinding;
import app.ui.databinding.OtherFragmentBinding;
import app.ui.databinding.PersonalInfoFragmentBinding;
import app.ui.data.binding.FragmentProfileBinding;
import app.ui.data.binding.FragmentPromotionBinding;
import shared.core.app.databinding.FragmentPromotionsBinding;
import app.ui.data.binding.FragmentPromotionsFilterBinding;
import ua.com.wl.databinding.FragmentPromotionsOverallBinding;
import app.ui.data.binding.FragmentRanksBinding;
import app.ui.data.binding.FragmentShopBinding;
import app.ui.databinding.FragmentShopSelectorBinding;
import app.ui.data.binding.FragmentShopsBinding;
import app.ui.data.binding.FragmentSignInBinding;
import app.ui.data.binding.FragmentSignUpBinding;
import app.ui.databinding.NetworkErrorBinding;
import app.ui.data.binding.FragmentTransactionsHistoryBinding;
import app.ui.data.binding.ItemAppendBinding;
import app.ui.data.binding.ItemCityBinding;
import app.ui.data.binding.ItemCouponBinding;
import app.ui.data.binding.ItemFaqBinding;
import app.ui.data.binding.ItemHtmlImageBinding;
import app.ui.data.binding.ItemHtmlTextBinding;
import app.ui.data.binding.ItemHtmlVideoBinding;
import app.ui.databinding.ImageItemBinding;
import app.ui.data.binding.ItemListSeparatorDateBinding;
import app.ui.data.binding.ItemNewsFeedBinding;
import app.ui.data.binding.ItemNewsFeedHomeBinding;
import app.ui.databinding.NotificationHistoryItemBinding;
import app.ui.data.binding.ItemOfferBinding;
import app.ui.data.binding.ItemOfferPromoBinding;
import app.ui.data.binding.ItemOrderBinding;
import app.ui.data.binding.ItemOrderPromoBinding;
import app.ui.data.binding.ItemOrderReceiptBinding;
import app.ui.data.binding.ItemPromoOfferBinding;
import app.ui.data.binding.ItemPromotionBinding;
import app.ui.data.binding.ItemRankBinding;
import app.core.common.databinding.ItemShopBinding;
import app.ui.data.binding.ItemShopSelectorBinding;
import app.ui.data.binding.ItemShopServiceBinding;
import app.ui.data.binding.ItemTransactionHistoryBinding;
import app.ui.databinding.IconMessageBinding;
import app.ui.data.binding.LayoutStubEmptyNewsFeedBinding;
import app.ui.data.binding.LayoutStubEmptyNotificationsHistoryBinding;
import app.ui.data.binding.LayoutStubEmptyOffersBinding;
import app.ui.data.binding.LayoutStubEmptyOrdersBinding;
import app.ui.data.binding.LayoutStubEmptyPageBinding;
import app.ui.data.binding.LayoutStubEmptyPromotionsBinding;
import app.ui.data.binding.LayoutStubEmptySearchBinding;
import app.ui.data.binding.LayoutStubEmptyTransactionsHistoryBinding;
import app.ui.data.binding.LayoutStubErrorListBinding;
import app.ui.data.binding.LayoutStubErrorPageBinding;
import app.ui.data.binding.ViewRatingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, with two further mappers listed by collectDependencies. To
 * register a layout, four edits are needed: a new LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one is missed, the lookups stop agreeing. The layout then either returns
 * null from getDataBinder or goes unresolved by getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 and are never 0, because SparseIntArray.get reports a missing key
   * as 0. getDataBinder relies on this to tell a registered layout from an unknown one. A new
   * constant must take a positive value that no other constant uses, or two layouts would share
   * one switch case.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGVIEWREFERRAL = 3;

  /**
   * Internal numbers 4 to 37 cover the fragment_ layouts, in the same alphabetical order as their
   * puts and switch cases. The order itself carries no meaning. Only uniqueness and being above 0
   * matter.
   */
  private static final int LAYOUT_FRAGMENTARTICLE = 4;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 5;

  private static final int LAYOUT_FRAGMENTCARD = 6;

  private static final int LAYOUT_FRAGMENTCITIESFILTER = 7;

  private static final int LAYOUT_FRAGMENTCOUPON = 8;

  private static final int LAYOUT_FRAGMENTCOUPONS = 9;

  private static final int LAYOUT_FRAGMENTESTABLISHMENTS = 10;

  private static final int LAYOUT_FRAGMENTFAQ = 11;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 12;

  /**
   * The fragment_home layout keeps the same pattern as its neighbours. Its binding class is
   * imported from a different package than most of the others, so a rename there affects this
   * case.
   */
  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTINVITE = 14;

  private static final int LAYOUT_FRAGMENTMAP = 15;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 16;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSHISTORY = 17;

  private static final int LAYOUT_FRAGMENTNOVELTYOFFERS = 18;

  private static final int LAYOUT_FRAGMENTOFFER = 19;

  private static final int LAYOUT_FRAGMENTORDER = 20;

  private static final int LAYOUT_FRAGMENTORDERRATE = 21;

  private static final int LAYOUT_FRAGMENTORDERS = 22;

  private static final int LAYOUT_FRAGMENTOTHER = 23;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTPROMOTION = 26;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 27;

  private static final int LAYOUT_FRAGMENTPROMOTIONSFILTER = 28;

  private static final int LAYOUT_FRAGMENTPROMOTIONSOVERALL = 29;

  private static final int LAYOUT_FRAGMENTRANKS = 30;

  private static final int LAYOUT_FRAGMENTSHOP = 31;

  private static final int LAYOUT_FRAGMENTSHOPSELECTOR = 32;

  private static final int LAYOUT_FRAGMENTSHOPS = 33;

  private static final int LAYOUT_FRAGMENTSIGNIN = 34;

  private static final int LAYOUT_FRAGMENTSIGNUP = 35;

  /**
   * The number for fragment_splash is registered like the others, in the lookup table, the switch
   * and the tag table, so all three must change together if it is renumbered.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 36;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSHISTORY = 37;

  /**
   * Numbers 38 to 61 cover the item_ layouts, which are bound one view at a time through the same
   * single-view path as the fragments.
   */
  private static final int LAYOUT_ITEMAPPEND = 38;

  private static final int LAYOUT_ITEMCITY = 39;

  private static final int LAYOUT_ITEMCOUPON = 40;

  private static final int LAYOUT_ITEMFAQ = 41;

  private static final int LAYOUT_ITEMHTMLIMAGE = 42;

  private static final int LAYOUT_ITEMHTMLTEXT = 43;

  private static final int LAYOUT_ITEMHTMLVIDEO = 44;

  private static final int LAYOUT_ITEMIMAGE = 45;

  private static final int LAYOUT_ITEMLISTSEPARATORDATE = 46;

  private static final int LAYOUT_ITEMNEWSFEED = 47;

  private static final int LAYOUT_ITEMNEWSFEEDHOME = 48;

  private static final int LAYOUT_ITEMNOTIFICATIONHISTORY = 49;

  private static final int LAYOUT_ITEMOFFER = 50;

  private static final int LAYOUT_ITEMOFFERPROMO = 51;

  private static final int LAYOUT_ITEMORDER = 52;

  private static final int LAYOUT_ITEMORDERPROMO = 53;

  private static final int LAYOUT_ITEMORDERRECEIPT = 54;

  private static final int LAYOUT_ITEMPROMOOFFER = 55;

  private static final int LAYOUT_ITEMPROMOTION = 56;

  private static final int LAYOUT_ITEMRANK = 57;

  private static final int LAYOUT_ITEMSHOP = 58;

  private static final int LAYOUT_ITEMSHOPSELECTOR = 59;

  private static final int LAYOUT_ITEMSHOPSERVICE = 60;

  private static final int LAYOUT_ITEMTRANSACTIONHISTORY = 61;

  /**
   * Numbers 62 to 72 cover the layout_stub_ layouts, and 73 is view_rating, the highest number in
   * use.
   */
  private static final int LAYOUT_LAYOUTSTUBEMPTYCOUPONS = 62;

  private static final int LAYOUT_LAYOUTSTUBEMPTYNEWSFEED = 63;

  private static final int LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY = 64;

  private static final int LAYOUT_LAYOUTSTUBEMPTYOFFERS = 65;

  private static final int LAYOUT_LAYOUTSTUBEMPTYORDERS = 66;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPAGE = 67;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS = 68;

  private static final int LAYOUT_LAYOUTSTUBEMPTYSEARCH = 69;

  private static final int LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY = 70;

  private static final int LAYOUT_LAYOUTSTUBERRORLIST = 71;

  private static final int LAYOUT_LAYOUTSTUBERRORPAGE = 72;

  /**
   * 73 is both the largest internal number and the count of registered layouts. The initial
   * capacities of 73 in both lookup maps match it, but they are only starting sizes and do not
   * limit growth.
   */
  private static final int LAYOUT_VIEWRATING = 73;

  /**
   * Keys are resource ids from the R.layout class and values are the LAYOUT_ constants above. The
   * table is filled once, when the class loads. A put for an id that is already present replaces
   * the earlier value, so each resource id can point to only one internal number.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put here pairs with exactly one switch case in getDataBinder. Dropping a line makes
    // that layout look unknown, and getDataBinder then returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.dialog_view_referral, LAYOUT_DIALOGVIEWREFERRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_cities_filter, LAYOUT_FRAGMENTCITIESFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_establishments, LAYOUT_FRAGMENTESTABLISHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_news_feed, LAYOUT_FRAGMENTNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_notifications_history, LAYOUT_FRAGMENTNOTIFICATIONSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_novelty_offers, LAYOUT_FRAGMENTNOVELTYOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_order_rate, LAYOUT_FRAGMENTORDERRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_promotions_filter, LAYOUT_FRAGMENTPROMOTIONSFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_promotions_overall, LAYOUT_FRAGMENTPROMOTIONSOVERALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_ranks, LAYOUT_FRAGMENTRANKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_shop_selector, LAYOUT_FRAGMENTSHOPSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.fragment_transactions_history, LAYOUT_FRAGMENTTRANSACTIONSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_append, LAYOUT_ITEMAPPEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_city, LAYOUT_ITEMCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_faq, LAYOUT_ITEMFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_html_image, LAYOUT_ITEMHTMLIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_html_text, LAYOUT_ITEMHTMLTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_html_video, LAYOUT_ITEMHTMLVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_list_separator_date, LAYOUT_ITEMLISTSEPARATORDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_news_feed, LAYOUT_ITEMNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_news_feed_home, LAYOUT_ITEMNEWSFEEDHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_notification_history, LAYOUT_ITEMNOTIFICATIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_offer, LAYOUT_ITEMOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_offer_promo, LAYOUT_ITEMOFFERPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_order_promo, LAYOUT_ITEMORDERPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_order_receipt, LAYOUT_ITEMORDERRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_promo_offer, LAYOUT_ITEMPROMOOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_rank, LAYOUT_ITEMRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_shop, LAYOUT_ITEMSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_shop_selector, LAYOUT_ITEMSHOPSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_shop_service, LAYOUT_ITEMSHOPSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.item_transaction_history, LAYOUT_ITEMTRANSACTIONHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_coupons, LAYOUT_LAYOUTSTUBEMPTYCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_news_feed, LAYOUT_LAYOUTSTUBEMPTYNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_notifications_history, LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_offers, LAYOUT_LAYOUTSTUBEMPTYOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_orders, LAYOUT_LAYOUTSTUBEMPTYORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_page, LAYOUT_LAYOUTSTUBEMPTYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_promotions, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_search, LAYOUT_LAYOUTSTUBEMPTYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_empty_transactions_history, LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_error_list, LAYOUT_LAYOUTSTUBERRORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.layout_stub_error_page, LAYOUT_LAYOUTSTUBERRORPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.taistra.R.layout.view_rating, LAYOUT_VIEWRATING);
  }

  /**
   * Builds the binding for a single inflated root view. It first translates layoutId to an
   * internal number, then requires the view's tag to equal the expected tag string for that
   * layout, and only then constructs the binding class. It returns null for layouts this mapper
   * does not know. It throws when the layout is known but the tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. For example, R.layout.fragment_faq yields 11
    // and reaches case LAYOUT_FRAGMENTFAQ, while an id not put in the static block yields 0 and
    // skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts get past this test, so the tag check and the exceptions below never
    // apply to layouts that other mappers handle.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout was inflated. Each case compares it against
      // the single tag string recorded for that layout in InnerLayoutIdLookup.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so the
      // method throws here rather than returning null. An untagged view is therefore an error, not
      // an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 73 has a case, and every case either returns a binding or throws.
      // Once a positive number reaches this switch, the final return null is never hit.
      switch(localizedLayoutId) {
        // Each case follows the same shape: compare the tag with the layout's "_0" string, build
        // the binding from the component and the view on a match, and otherwise throw. The literal
        // goes first in the equals call, so a tag that is not a String simply fails the
        // comparison.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBinding(component, view);
          }
          // The message names the layout and echoes the received tag. For example, a view tagged
          // "layout/activity_main_0" passed with R.layout.activity_auth ends here with "Received:
          // layout/activity_main_0", because each case accepts only its own tag.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWREFERRAL: {
          if ("layout/dialog_view_referral_0".equals(tag)) {
            return new DialogViewReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_referral is invalid. Received: " + tag);
        }
        // The tag string must match the one stored for fragment_article in InnerLayoutIdLookup
        // exactly. A tag that differs only in its trailing number, such as
        // "layout/fragment_article_1", is rejected by the throw below.
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITIESFILTER: {
          if ("layout/fragment_cities_filter_0".equals(tag)) {
            return new FragmentCitiesFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cities_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTABLISHMENTS: {
          if ("layout/fragment_establishments_0".equals(tag)) {
            return new FragmentEstablishmentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_establishments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // The same id-then-tag check applies to fragment_home. The binding returned here is the
        // class imported for this layout at the top of the file.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSFEED: {
          if ("layout/fragment_news_feed_0".equals(tag)) {
            return new FragmentNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSHISTORY: {
          if ("layout/fragment_notifications_history_0".equals(tag)) {
            return new FragmentNotificationsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOVELTYOFFERS: {
          if ("layout/fragment_novelty_offers_0".equals(tag)) {
            return new FragmentNoveltyOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_novelty_offers is invalid. Received: " + tag);
        }
        // fragment_offer and item_offer share a stem but have separate internal numbers (19 and
        // 50), separate cases and separate tags, so their bindings never mix.
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERRATE: {
          if ("layout/fragment_order_rate_0".equals(tag)) {
            return new FragmentOrderRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new OtherFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new PersonalInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTION: {
          if ("layout/fragment_promotion_0".equals(tag)) {
            return new FragmentPromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
        }
        // fragment_promotion, fragment_promotions, fragment_promotions_filter and
        // fragment_promotions_overall (26 to 29) are told apart only by their full tag strings,
        // and equals compares the whole string, so a shorter tag never matches a longer one's
        // case.
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSFILTER: {
          if ("layout/fragment_promotions_filter_0".equals(tag)) {
            return new FragmentPromotionsFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONSOVERALL: {
          if ("layout/fragment_promotions_overall_0".equals(tag)) {
            return new FragmentPromotionsOverallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_overall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKS: {
          if ("layout/fragment_ranks_0".equals(tag)) {
            return new FragmentRanksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPSELECTOR: {
          if ("layout/fragment_shop_selector_0".equals(tag)) {
            return new FragmentShopSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new NetworkErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSHISTORY: {
          if ("layout/fragment_transactions_history_0".equals(tag)) {
            return new FragmentTransactionsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_history is invalid. Received: " + tag);
        }
        // The item_ cases start here. They check tags and throw exactly as the fragment cases do,
        // so a mis-tagged row fails as soon as its binding is requested.
        case  LAYOUT_ITEMAPPEND: {
          if ("layout/item_append_0".equals(tag)) {
            return new ItemAppendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_append is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHTMLIMAGE: {
          if ("layout/item_html_image_0".equals(tag)) {
            return new ItemHtmlImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_html_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHTMLTEXT: {
          if ("layout/item_html_text_0".equals(tag)) {
            return new ItemHtmlTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_html_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHTMLVIDEO: {
          if ("layout/item_html_video_0".equals(tag)) {
            return new ItemHtmlVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_html_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSEPARATORDATE: {
          if ("layout/item_list_separator_date_0".equals(tag)) {
            return new ItemListSeparatorDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_separator_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSFEED: {
          if ("layout/item_news_feed_0".equals(tag)) {
            return new ItemNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_feed is invalid. Received: " + tag);
        }
        // item_news_feed_home has its own number, 48, separate from item_news_feed at 47. The tag
        // "layout/item_news_feed_0" is rejected here because equals needs the full string.
        case  LAYOUT_ITEMNEWSFEEDHOME: {
          if ("layout/item_news_feed_home_0".equals(tag)) {
            return new ItemNewsFeedHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONHISTORY: {
          if ("layout/item_notification_history_0".equals(tag)) {
            return new NotificationHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERPROMO: {
          if ("layout/item_offer_promo_0".equals(tag)) {
            return new ItemOfferPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPROMO: {
          if ("layout/item_order_promo_0".equals(tag)) {
            return new ItemOrderPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERRECEIPT: {
          if ("layout/item_order_receipt_0".equals(tag)) {
            return new ItemOrderReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOOFFER: {
          if ("layout/item_promo_offer_0".equals(tag)) {
            return new ItemPromoOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        // The binding class for item_shop comes from a different package than most item bindings,
        // as the imports show. Moving that class means updating the import, not this case.
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPSELECTOR: {
          if ("layout/item_shop_selector_0".equals(tag)) {
            return new ItemShopSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPSERVICE: {
          if ("layout/item_shop_service_0".equals(tag)) {
            return new ItemShopServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONHISTORY: {
          if ("layout/item_transaction_history_0".equals(tag)) {
            return new ItemTransactionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYCOUPONS: {
          if ("layout/layout_stub_empty_coupons_0".equals(tag)) {
            return new IconMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_coupons is invalid. Received: " + tag);
        }
        // The stub cases below follow the same pattern. Each returns a binding only for its own
        // "_0" tag and throws for any other tag.
        case  LAYOUT_LAYOUTSTUBEMPTYNEWSFEED: {
          if ("layout/layout_stub_empty_news_feed_0".equals(tag)) {
            return new LayoutStubEmptyNewsFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY: {
          if ("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
            return new LayoutStubEmptyNotificationsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_notifications_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYOFFERS: {
          if ("layout/layout_stub_empty_offers_0".equals(tag)) {
            return new LayoutStubEmptyOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYORDERS: {
          if ("layout/layout_stub_empty_orders_0".equals(tag)) {
            return new LayoutStubEmptyOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPAGE: {
          if ("layout/layout_stub_empty_page_0".equals(tag)) {
            return new LayoutStubEmptyPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS: {
          if ("layout/layout_stub_empty_promotions_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYSEARCH: {
          if ("layout/layout_stub_empty_search_0".equals(tag)) {
            return new LayoutStubEmptySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY: {
          if ("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
            return new LayoutStubEmptyTransactionsHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_transactions_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBERRORLIST: {
          if ("layout/layout_stub_error_list_0".equals(tag)) {
            return new LayoutStubErrorListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBERRORPAGE: {
          if ("layout/layout_stub_error_page_0".equals(tag)) {
            return new LayoutStubErrorPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_page is invalid. Received: " + tag);
        }
        // This is the last case, matching the highest internal number, 73. A layout added after it
        // needs a new number, a new case here, and entries in both lookup tables.
        case  LAYOUT_VIEWRATING: {
          if ("layout/view_rating_0".equals(tag)) {
            return new ViewRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rating is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not registered in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views, passed together as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null at once, before the layout id is looked up, so no tag
    // check or exception can happen for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. The first view in the array is the one
    // whose tag is read, and a known layout whose first view has no tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding tag back into its layout resource id. It returns 0 for a null tag or for any
   * tag not listed in InnerLayoutIdLookup, so 0 is the only "not found" signal a caller gets.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first keeps the map lookup away from a null key and returns the same 0 that an
    // unknown tag returns.
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag string. "layout/view_rating_0" gives R.layout.view_rating,
    // while "layout/view_rating_1" or "view_rating" give null, because only the "_0" forms are
    // stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only when it is not null, so a missing tag returns 0 instead of raising a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a variable id in InnerBrLookup, or null when the id has
   * no entry, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, BR.item maps to "item" and BR.viewModel to "viewModel". Any other id, including
    // ids known only to the dependency mappers, returns null here.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the further mappers this one depends on. The data binding library can consult these for
   * layouts and ids that this mapper does not cover, which is why getDataBinder returns null
   * rather than throwing for unknown layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below. Each call to this method builds a new
    // list with new mapper instances, and nothing is cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the data binding library's own base adapters mapper, which is constructed here like
    // any other dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is a second mapper from the ua.com.wl.dlp package. Layouts that belong to that package
    // are resolved there, not in the tables of this class.
    result.add(new ua.com.wl.dlp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString. It is public and static, so it is filled once when
   * this nested class first loads, which happens on the first name lookup.
   */
  public static class InnerBrLookup {
    /**
     * Maps BR variable ids to their names. The 5 is only an initial size, and it matches the five
     * puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Each entry pairs a BR field with its own name as text. An entry whose string does not
      // match its field would return the wrong name from convertBrIdToString. A variable added to
      // layouts needs an entry here before it can be named.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewHolder, "viewHolder");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.visibility, "visibility");
    }
  }

  /**
   * Holds the table that getLayoutId reads. It loads on its own, separately from the outer class's
   * static block, and is filled on the first getLayoutId call with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its layout resource id, which is the reverse of the check done in
     * getDataBinder. The initial size of 73 equals the number of puts below, one for each
     * registered layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key must match, character for character, the literal in the matching switch case of
      // getDataBinder. Otherwise a tag accepted there would map to 0 here, or the reverse. A
      // duplicate key would overwrite the earlier resource id.
      sKeys.put("layout/activity_auth_0", io.uployal.taistra.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", io.uployal.taistra.R.layout.activity_main);
      sKeys.put("layout/dialog_view_referral_0", io.uployal.taistra.R.layout.dialog_view_referral);
      sKeys.put("layout/fragment_article_0", io.uployal.taistra.R.layout.fragment_article);
      sKeys.put("layout/fragment_authentication_0", io.uployal.taistra.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_card_0", io.uployal.taistra.R.layout.fragment_card);
      sKeys.put("layout/fragment_cities_filter_0", io.uployal.taistra.R.layout.fragment_cities_filter);
      sKeys.put("layout/fragment_coupon_0", io.uployal.taistra.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupons_0", io.uployal.taistra.R.layout.fragment_coupons);
      sKeys.put("layout/fragment_establishments_0", io.uployal.taistra.R.layout.fragment_establishments);
      sKeys.put("layout/fragment_faq_0", io.uployal.taistra.R.layout.fragment_faq);
      sKeys.put("layout/fragment_feedback_0", io.uployal.taistra.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", io.uployal.taistra.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_0", io.uployal.taistra.R.layout.fragment_invite);
      sKeys.put("layout/fragment_map_0", io.uployal.taistra.R.layout.fragment_map);
      sKeys.put("layout/fragment_news_feed_0", io.uployal.taistra.R.layout.fragment_news_feed);
      sKeys.put("layout/fragment_notifications_history_0", io.uployal.taistra.R.layout.fragment_notifications_history);
      sKeys.put("layout/fragment_novelty_offers_0", io.uployal.taistra.R.layout.fragment_novelty_offers);
      sKeys.put("layout/fragment_offer_0", io.uployal.taistra.R.layout.fragment_offer);
      sKeys.put("layout/fragment_order_0", io.uployal.taistra.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_rate_0", io.uployal.taistra.R.layout.fragment_order_rate);
      sKeys.put("layout/fragment_orders_0", io.uployal.taistra.R.layout.fragment_orders);
      sKeys.put("layout/fragment_other_0", io.uployal.taistra.R.layout.fragment_other);
      sKeys.put("layout/fragment_personal_info_0", io.uployal.taistra.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_profile_0", io.uployal.taistra.R.layout.fragment_profile);
      sKeys.put("layout/fragment_promotion_0", io.uployal.taistra.R.layout.fragment_promotion);
      sKeys.put("layout/fragment_promotions_0", io.uployal.taistra.R.layout.fragment_promotions);
      sKeys.put("layout/fragment_promotions_filter_0", io.uployal.taistra.R.layout.fragment_promotions_filter);
      sKeys.put("layout/fragment_promotions_overall_0", io.uployal.taistra.R.layout.fragment_promotions_overall);
      sKeys.put("layout/fragment_ranks_0", io.uployal.taistra.R.layout.fragment_ranks);
      sKeys.put("layout/fragment_shop_0", io.uployal.taistra.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_selector_0", io.uployal.taistra.R.layout.fragment_shop_selector);
      sKeys.put("layout/fragment_shops_0", io.uployal.taistra.R.layout.fragment_shops);
      sKeys.put("layout/fragment_sign_in_0", io.uployal.taistra.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", io.uployal.taistra.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_splash_0", io.uployal.taistra.R.layout.fragment_splash);
      sKeys.put("layout/fragment_transactions_history_0", io.uployal.taistra.R.layout.fragment_transactions_history);
      sKeys.put("layout/item_append_0", io.uployal.taistra.R.layout.item_append);
      sKeys.put("layout/item_city_0", io.uployal.taistra.R.layout.item_city);
      sKeys.put("layout/item_coupon_0", io.uployal.taistra.R.layout.item_coupon);
      sKeys.put("layout/item_faq_0", io.uployal.taistra.R.layout.item_faq);
      sKeys.put("layout/item_html_image_0", io.uployal.taistra.R.layout.item_html_image);
      sKeys.put("layout/item_html_text_0", io.uployal.taistra.R.layout.item_html_text);
      sKeys.put("layout/item_html_video_0", io.uployal.taistra.R.layout.item_html_video);
      sKeys.put("layout/item_image_0", io.uployal.taistra.R.layout.item_image);
      sKeys.put("layout/item_list_separator_date_0", io.uployal.taistra.R.layout.item_list_separator_date);
      sKeys.put("layout/item_news_feed_0", io.uployal.taistra.R.layout.item_news_feed);
      sKeys.put("layout/item_news_feed_home_0", io.uployal.taistra.R.layout.item_news_feed_home);
      sKeys.put("layout/item_notification_history_0", io.uployal.taistra.R.layout.item_notification_history);
      sKeys.put("layout/item_offer_0", io.uployal.taistra.R.layout.item_offer);
      sKeys.put("layout/item_offer_promo_0", io.uployal.taistra.R.layout.item_offer_promo);
      sKeys.put("layout/item_order_0", io.uployal.taistra.R.layout.item_order);
      sKeys.put("layout/item_order_promo_0", io.uployal.taistra.R.layout.item_order_promo);
      sKeys.put("layout/item_order_receipt_0", io.uployal.taistra.R.layout.item_order_receipt);
      sKeys.put("layout/item_promo_offer_0", io.uployal.taistra.R.layout.item_promo_offer);
      sKeys.put("layout/item_promotion_0", io.uployal.taistra.R.layout.item_promotion);
      sKeys.put("layout/item_rank_0", io.uployal.taistra.R.layout.item_rank);
      sKeys.put("layout/item_shop_0", io.uployal.taistra.R.layout.item_shop);
      sKeys.put("layout/item_shop_selector_0", io.uployal.taistra.R.layout.item_shop_selector);
      sKeys.put("layout/item_shop_service_0", io.uployal.taistra.R.layout.item_shop_service);
      sKeys.put("layout/item_transaction_history_0", io.uployal.taistra.R.layout.item_transaction_history);
      sKeys.put("layout/layout_stub_empty_coupons_0", io.uployal.taistra.R.layout.layout_stub_empty_coupons);
      sKeys.put("layout/layout_stub_empty_news_feed_0", io.uployal.taistra.R.layout.layout_stub_empty_news_feed);
      sKeys.put("layout/layout_stub_empty_notifications_history_0", io.uployal.taistra.R.layout.layout_stub_empty_notifications_history);
      sKeys.put("layout/layout_stub_empty_offers_0", io.uployal.taistra.R.layout.layout_stub_empty_offers);
      sKeys.put("layout/layout_stub_empty_orders_0", io.uployal.taistra.R.layout.layout_stub_empty_orders);
      sKeys.put("layout/layout_stub_empty_page_0", io.uployal.taistra.R.layout.layout_stub_empty_page);
      sKeys.put("layout/layout_stub_empty_promotions_0", io.uployal.taistra.R.layout.layout_stub_empty_promotions);
      sKeys.put("layout/layout_stub_empty_search_0", io.uployal.taistra.R.layout.layout_stub_empty_search);
      sKeys.put("layout/layout_stub_empty_transactions_history_0", io.uployal.taistra.R.layout.layout_stub_empty_transactions_history);
      sKeys.put("layout/layout_stub_error_list_0", io.uployal.taistra.R.layout.layout_stub_error_list);
      sKeys.put("layout/layout_stub_error_page_0", io.uployal.taistra.R.layout.layout_stub_error_page);
      sKeys.put("layout/view_rating_0", io.uployal.taistra.R.layout.view_rating);
    }
  }
}
