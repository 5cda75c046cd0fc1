/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding object
 * for 79 layouts, and returns null for any layout it does not serve. The static table layoutIds
 * converts an R.layout id into a local number from 1 to 79. getDataBinder(View, int) then requires
 * the view's tag to be the exact string "layout/<layout name>_0" for that number before it
 * constructs the binding, and throws when the tag is missing or different. The table is filled
 * once, when the class loads, and is only read afterwards, so the methods share no changing state.
 * getDataBinder(View[], int) runs the same lookup and null-tag check but returns null whenever it
 * does not throw, and collectDependencies supplies one further mapper from the androidx binding
 * adapters library.
 */
package jp.elvorio.emot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.TokenBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.WarningDialogBinding2;
import app.ui.binding.DetailDialogBinding;
import app.ui.binding.BelteNoBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DetailTextBinding;
import app.ui.binding.AccountInfoBinding;
import app.ui.binding.UpdateDialogBinding;
import app.ui.binding.CreditWarningBinding;
import app.ui.binding.ExclamationAccountBinding;
import app.ui.binding.ProfileSetBinding;
import app.ui.binding.AgreementDialogBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.WarningDialogBinding;
import app.ui.binding.ConfirmDialogBinding2;
import app.ui.binding.ImageButtonWebViewBinding;
import app.ui.binding.WebViewDialogBinding;
import app.ui.binding.WarningDialogBinding3;
import app.ui.binding.ShareMenuBinding;
import app.ui.binding.FragmentContainerBinding;
import app.ui.binding.MainDrawerBinding2;
import app.ui.binding.WebBottomSheetBinding;
import app.ui.binding.WebLayoutBindingImpl;
import app.ui.binding.FragmentContainerBinding2;
import app.ui.binding.MainDrawerBinding3;
import app.ui.binding.FragmentContainerBinding3;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.FragmentContainerBinding4;
import app.ui.binding.NavigationDrawerBinding;
import app.ui.binding.WebProgressBinding;
import app.ui.binding.BottomSheetBinding3;
import app.ui.binding.DrawerMenuBinding;
import app.ui.binding.FragmentContainerBinding5;
import app.ui.binding.MainMapBinding;
import app.ui.binding.FragmentHostBinding;
import app.ui.binding.ToolbarLicenseBinding;
import app.ui.binding.NavigationDrawerBinding2;
import app.ui.binding.WebToolbarScreenBinding;
import app.ui.binding.LoginEmailBinding;
import app.ui.binding.LoginMenuBinding;
import app.ui.binding.WebImageBinding;
import app.ui.binding.BottomSheetBinding;
import app.ui.binding.BottomSheetBinding2;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.FragmentHostBinding2;
import app.ui.binding.MainBinding2;
import app.ui.binding.FragmentHostBinding3;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.WebViewScreenBinding;
import app.ui.binding.WebViewNavBinding;
import app.ui.binding.BarcodeAdjustBinding;
import app.ui.binding.ProfileFormScreenBinding;
import app.ui.binding.RegisterBinding;
import app.ui.binding.WebBottomSheetBinding2;
import app.ui.binding.NewRoutesBinding;
import app.ui.binding.SearchPointBinding;
import binding.FragmentSearchDepArrPointMapBindingImpl;
import app.ui.binding.SearchConditionBinding;
import app.ui.binding.PointSearchBinding;
import app.ui.binding.AroundDetailBinding;
import app.ui.binding.ProgressWebBinding;
import app.ui.binding.BarcodeGuideBinding;
import app.ui.binding.BottomSheetBinding4;
import app.ui.binding.WarningDialogBinding4;
import app.ui.binding.ContainerToolbarBinding;
import app.ui.binding.BottomSheetBinding5;
import app.ui.binding.WebDialogBinding;
import binding.FragmentTicketWebViewBindingImpl;
import app.ui.binding.LoadingWebBinding;
import app.ui.binding.BackWebBinding;
import app.ui.binding.UnsubscribeBinding;
import app.ui.binding.OperationDayBinding;
import binding.ItemDrawerMenuBindingImpl;
import app.ui.binding.TimeTitleBinding;
import app.ui.binding.SearchPointItemBinding;
import app.ui.binding.TicketItemBinding;
import app.ui.binding.IconItemBinding;

/**
 * Maps each data-binding layout in this app to its generated binding class, and checks the root
 * view's tag before constructing one. Lookup happens in two steps: a resource id is turned into a
 * local number through layoutIds, and that number selects a case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the 79 layouts, running from 1 to 79 with no gaps or repeats. Zero is not
   * among them, and both getDataBinder methods depend on that: SparseIntArray.get returns 0 for a
   * key it does not hold, so a result of 0 can only mean an unknown layout. A new layout needs
   * three things: a fresh number here, a put in the static block and a matching case in the
   * single-view getDataBinder. A number that is in the table but has no case would make that
   * method return null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYDEBUG = 1;
  private static final int LAYOUT_ACTIVITYDEBUGTOKENVIEW = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  /**
   * Numbers 4 to 21 cover the dialog_ layouts. LAYOUT_DIALOGALART (4) and LAYOUT_DIALOGALERT (5)
   * stand for two different layout resources with different tag strings. Giving them one shared
   * number would route both ids to a single case, and the tag check there would throw for
   * whichever layout that case does not expect.
   */
  private static final int LAYOUT_DIALOGALART = 4;
  private static final int LAYOUT_DIALOGALERT = 5;
  private static final int LAYOUT_DIALOGASSIGNROMANCECAR = 6;
  private static final int LAYOUT_DIALOGCONFIRM = 7;
  private static final int LAYOUT_DIALOGDEVICETIME = 8;
  private static final int LAYOUT_DIALOGFIELDTEST = 9;
  private static final int LAYOUT_DIALOGLATESTVERSION = 10;
  private static final int LAYOUT_DIALOGNOTCREADIT = 11;
  private static final int LAYOUT_DIALOGNOTLOGIN = 12;
  private static final int LAYOUT_DIALOGNOTPROFILE = 13;
  private static final int LAYOUT_DIALOGONBOARDING = 14;
  private static final int LAYOUT_DIALOGPERMISSIONLOCATION = 15;
  private static final int LAYOUT_DIALOGPOLICYGUIDE = 16;
  private static final int LAYOUT_DIALOGPOLICYUPDATEERROR = 17;
  private static final int LAYOUT_DIALOGPOPUP = 18;
  private static final int LAYOUT_DIALOGPURCHASEPOPUP = 19;
  private static final int LAYOUT_DIALOGREGISTERERROR = 20;
  private static final int LAYOUT_DIALOGSHAREDETAILTEXT = 21;
  /**
   * Numbers 22 to 73 cover the fragment_ layouts. Across the whole list the numbers follow the
   * alphabetical order of the layout names, yet no lookup depends on that order; only that each
   * number is unique and above 0.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 22;
  private static final int LAYOUT_FRAGMENTACCOUNTTOP = 23;
  private static final int LAYOUT_FRAGMENTAROUNDWEBVIEW = 24;
  private static final int LAYOUT_FRAGMENTCARSHAREWEBVIEW = 25;
  private static final int LAYOUT_FRAGMENTCHATBOT = 26;
  private static final int LAYOUT_FRAGMENTCHATBOTWEBVIEW = 27;
  private static final int LAYOUT_FRAGMENTCONTACT = 28;
  private static final int LAYOUT_FRAGMENTCONTACTTOP = 29;
  private static final int LAYOUT_FRAGMENTCOUPON = 30;
  private static final int LAYOUT_FRAGMENTCOUPONWEBVIEW = 31;
  private static final int LAYOUT_FRAGMENTCREDITWEBVIEW = 32;
  private static final int LAYOUT_FRAGMENTDEMANDWEBVIEW = 33;
  private static final int LAYOUT_FRAGMENTDRAWER = 34;
  private static final int LAYOUT_FRAGMENTHOME = 35;
  private static final int LAYOUT_FRAGMENTHOMETOP = 36;
  private static final int LAYOUT_FRAGMENTINFO = 37;
  private static final int LAYOUT_FRAGMENTINFOPROVIDED = 38;
  private static final int LAYOUT_FRAGMENTINFOTOP = 39;
  private static final int LAYOUT_FRAGMENTINFOWEBVIEW = 40;
  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 41;
  private static final int LAYOUT_FRAGMENTLOGINNOWACCOUNT = 42;
  private static final int LAYOUT_FRAGMENTMAPWEBVIEW = 43;
  private static final int LAYOUT_FRAGMENTMFITTWEBVIEW = 44;
  private static final int LAYOUT_FRAGMENTMYTICKET = 45;
  private static final int LAYOUT_FRAGMENTONBOARDINGWEBVIEW = 46;
  private static final int LAYOUT_FRAGMENTPASTMYTICKET = 47;
  private static final int LAYOUT_FRAGMENTPASTMYTICKETTOP = 48;
  private static final int LAYOUT_FRAGMENTPASTNEWS = 49;
  private static final int LAYOUT_FRAGMENTPASTNEWSTOP = 50;
  private static final int LAYOUT_FRAGMENTPASTNEWSWEBVIEW = 51;
  private static final int LAYOUT_FRAGMENTPLANNINGWEBVIEW = 52;
  private static final int LAYOUT_FRAGMENTQRCODESCANNERDIALOG = 53;
  private static final int LAYOUT_FRAGMENTREGISTERPROFILE = 54;
  private static final int LAYOUT_FRAGMENTREGISTRATION = 55;
  private static final int LAYOUT_FRAGMENTRENTALCARWEBVIEW = 56;
  private static final int LAYOUT_FRAGMENTROUTE = 57;
  private static final int LAYOUT_FRAGMENTSEARCHDEPARRPOINT = 58;
  private static final int LAYOUT_FRAGMENTSEARCHDEPARRPOINTMAP = 59;
  private static final int LAYOUT_FRAGMENTSEARCHLIST = 60;
  private static final int LAYOUT_FRAGMENTSEARCHPOINT = 61;
  private static final int LAYOUT_FRAGMENTSEARCHPOINTMAP = 62;
  private static final int LAYOUT_FRAGMENTSHARECYCLECONFIRMATION = 63;
  private static final int LAYOUT_FRAGMENTSHARECYCLEQRCODESCANNERDIALOG = 64;
  private static final int LAYOUT_FRAGMENTSHARECYCLEWEBVIEW = 65;
  private static final int LAYOUT_FRAGMENTSIGNUPERROR = 66;
  private static final int LAYOUT_FRAGMENTSTAMPBOOK = 67;
  private static final int LAYOUT_FRAGMENTTICKETSTORE = 68;
  private static final int LAYOUT_FRAGMENTTICKETWEBPAGE = 69;
  private static final int LAYOUT_FRAGMENTTICKETWEBVIEW = 70;
  private static final int LAYOUT_FRAGMENTTICKETWEBVIEWDETAIL = 71;
  private static final int LAYOUT_FRAGMENTTICKETWEBVIEWTERM = 72;
  private static final int LAYOUT_FRAGMENTUNSUBSCRIBE = 73;
  /**
   * Numbers 74 to 79 cover the item_ layouts. They go through the same table and switch as every
   * other layout, so an item_ layout's root view must carry its own "layout/<name>_0" tag just
   * like a fragment_ or dialog_ root.
   */
  private static final int LAYOUT_ITEMDIALOGDATE = 74;
  private static final int LAYOUT_ITEMDRAWERMENU = 75;
  private static final int LAYOUT_ITEMPASTNEWS = 76;
  private static final int LAYOUT_ITEMSEARCHPOINTRESULT = 77;
  private static final int LAYOUT_ITEMSEARCHTICKETRESULT = 78;
  private static final int LAYOUT_ITEMTRANSFERMODE = 79;

  // Maps R.layout ids to the local layout numbers used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(79);

  static {
    // Keys are R.layout resource ids and values are the local numbers declared above. The static
    // block runs once, when the class is loaded, and after that the getDataBinder methods only read
    // from the table. Putting the same key twice would overwrite the earlier value, so each layout
    // appears exactly once.
    layoutIds.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    layoutIds.put(R.layout.activity_debug_token_view, LAYOUT_ACTIVITYDEBUGTOKENVIEW);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // R.layout.dialog_alart and R.layout.dialog_alert are separate resource ids, so these two puts
    // add two entries rather than one overwriting the other.
    layoutIds.put(R.layout.dialog_alart, LAYOUT_DIALOGALART);
    layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(R.layout.dialog_assign_romance_car, LAYOUT_DIALOGASSIGNROMANCECAR);
    layoutIds.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    layoutIds.put(R.layout.dialog_device_time, LAYOUT_DIALOGDEVICETIME);
    layoutIds.put(R.layout.dialog_field_test, LAYOUT_DIALOGFIELDTEST);
    layoutIds.put(R.layout.dialog_latest_version, LAYOUT_DIALOGLATESTVERSION);
    layoutIds.put(R.layout.dialog_not_creadit, LAYOUT_DIALOGNOTCREADIT);
    layoutIds.put(R.layout.dialog_not_login, LAYOUT_DIALOGNOTLOGIN);
    layoutIds.put(R.layout.dialog_not_profile, LAYOUT_DIALOGNOTPROFILE);
    layoutIds.put(R.layout.dialog_onboarding, LAYOUT_DIALOGONBOARDING);
    layoutIds.put(R.layout.dialog_permission_location, LAYOUT_DIALOGPERMISSIONLOCATION);
    layoutIds.put(R.layout.dialog_policy_guide, LAYOUT_DIALOGPOLICYGUIDE);
    layoutIds.put(R.layout.dialog_policy_update_error, LAYOUT_DIALOGPOLICYUPDATEERROR);
    layoutIds.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    layoutIds.put(R.layout.dialog_purchase_popup, LAYOUT_DIALOGPURCHASEPOPUP);
    layoutIds.put(R.layout.dialog_register_error, LAYOUT_DIALOGREGISTERERROR);
    layoutIds.put(R.layout.dialog_share_detail_text, LAYOUT_DIALOGSHAREDETAILTEXT);
    layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(R.layout.fragment_account_top, LAYOUT_FRAGMENTACCOUNTTOP);
    layoutIds.put(R.layout.fragment_around_web_view, LAYOUT_FRAGMENTAROUNDWEBVIEW);
    layoutIds.put(R.layout.fragment_car_share_web_view, LAYOUT_FRAGMENTCARSHAREWEBVIEW);
    layoutIds.put(R.layout.fragment_chat_bot, LAYOUT_FRAGMENTCHATBOT);
    layoutIds.put(R.layout.fragment_chat_bot_web_view, LAYOUT_FRAGMENTCHATBOTWEBVIEW);
    layoutIds.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    layoutIds.put(R.layout.fragment_contact_top, LAYOUT_FRAGMENTCONTACTTOP);
    layoutIds.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutIds.put(R.layout.fragment_coupon_web_view, LAYOUT_FRAGMENTCOUPONWEBVIEW);
    layoutIds.put(R.layout.fragment_credit_web_view, LAYOUT_FRAGMENTCREDITWEBVIEW);
    layoutIds.put(R.layout.fragment_demand_web_view, LAYOUT_FRAGMENTDEMANDWEBVIEW);
    layoutIds.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_home_top, LAYOUT_FRAGMENTHOMETOP);
    layoutIds.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    layoutIds.put(R.layout.fragment_info_provided, LAYOUT_FRAGMENTINFOPROVIDED);
    layoutIds.put(R.layout.fragment_info_top, LAYOUT_FRAGMENTINFOTOP);
    layoutIds.put(R.layout.fragment_info_webview, LAYOUT_FRAGMENTINFOWEBVIEW);
    layoutIds.put(R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    layoutIds.put(R.layout.fragment_login_now_account, LAYOUT_FRAGMENTLOGINNOWACCOUNT);
    layoutIds.put(R.layout.fragment_map_web_view, LAYOUT_FRAGMENTMAPWEBVIEW);
    layoutIds.put(R.layout.fragment_mfitt_web_view, LAYOUT_FRAGMENTMFITTWEBVIEW);
    layoutIds.put(R.layout.fragment_my_ticket, LAYOUT_FRAGMENTMYTICKET);
    layoutIds.put(R.layout.fragment_onboarding_web_view, LAYOUT_FRAGMENTONBOARDINGWEBVIEW);
    layoutIds.put(R.layout.fragment_past_my_ticket, LAYOUT_FRAGMENTPASTMYTICKET);
    layoutIds.put(R.layout.fragment_past_my_ticket_top, LAYOUT_FRAGMENTPASTMYTICKETTOP);
    layoutIds.put(R.layout.fragment_past_news, LAYOUT_FRAGMENTPASTNEWS);
    layoutIds.put(R.layout.fragment_past_news_top, LAYOUT_FRAGMENTPASTNEWSTOP);
    layoutIds.put(R.layout.fragment_past_news_web_view, LAYOUT_FRAGMENTPASTNEWSWEBVIEW);
    layoutIds.put(R.layout.fragment_planning_web_view, LAYOUT_FRAGMENTPLANNINGWEBVIEW);
    layoutIds.put(R.layout.fragment_qr_code_scanner_dialog, LAYOUT_FRAGMENTQRCODESCANNERDIALOG);
    layoutIds.put(R.layout.fragment_register_profile, LAYOUT_FRAGMENTREGISTERPROFILE);
    layoutIds.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    layoutIds.put(R.layout.fragment_rental_car_web_view, LAYOUT_FRAGMENTRENTALCARWEBVIEW);
    layoutIds.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    layoutIds.put(R.layout.fragment_search_dep_arr_point, LAYOUT_FRAGMENTSEARCHDEPARRPOINT);
    layoutIds.put(R.layout.fragment_search_dep_arr_point_map, LAYOUT_FRAGMENTSEARCHDEPARRPOINTMAP);
    layoutIds.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    layoutIds.put(R.layout.fragment_search_point, LAYOUT_FRAGMENTSEARCHPOINT);
    layoutIds.put(R.layout.fragment_search_point_map, LAYOUT_FRAGMENTSEARCHPOINTMAP);
    layoutIds.put(R.layout.fragment_share_cycle_confirmation, LAYOUT_FRAGMENTSHARECYCLECONFIRMATION);
    layoutIds.put(R.layout.fragment_share_cycle_qr_code_scanner_dialog, LAYOUT_FRAGMENTSHARECYCLEQRCODESCANNERDIALOG);
    layoutIds.put(R.layout.fragment_share_cycle_web_view, LAYOUT_FRAGMENTSHARECYCLEWEBVIEW);
    layoutIds.put(R.layout.fragment_sign_up_error, LAYOUT_FRAGMENTSIGNUPERROR);
    layoutIds.put(R.layout.fragment_stamp_book, LAYOUT_FRAGMENTSTAMPBOOK);
    layoutIds.put(R.layout.fragment_ticket_store, LAYOUT_FRAGMENTTICKETSTORE);
    layoutIds.put(R.layout.fragment_ticket_web_page, LAYOUT_FRAGMENTTICKETWEBPAGE);
    layoutIds.put(R.layout.fragment_ticket_web_view, LAYOUT_FRAGMENTTICKETWEBVIEW);
    layoutIds.put(R.layout.fragment_ticket_web_view_detail, LAYOUT_FRAGMENTTICKETWEBVIEWDETAIL);
    layoutIds.put(R.layout.fragment_ticket_web_view_term, LAYOUT_FRAGMENTTICKETWEBVIEWTERM);
    layoutIds.put(R.layout.fragment_unsubscribe, LAYOUT_FRAGMENTUNSUBSCRIBE);
    layoutIds.put(R.layout.item_dialog_date, LAYOUT_ITEMDIALOGDATE);
    layoutIds.put(R.layout.item_drawer_menu, LAYOUT_ITEMDRAWERMENU);
    layoutIds.put(R.layout.item_past_news, LAYOUT_ITEMPASTNEWS);
    layoutIds.put(R.layout.item_search_point_result, LAYOUT_ITEMSEARCHPOINTRESULT);
    layoutIds.put(R.layout.item_search_ticket_result, LAYOUT_ITEMSEARCHTICKETRESULT);
    // After this last put the table holds 79 entries, the same count as the initial capacity
    // passed to the SparseIntArray constructor, so the table does not have to grow while being
    // filled.
    layoutIds.put(R.layout.item_transfer_mode, LAYOUT_ITEMTRANSFERMODE);
  }

  /**
   * Resolves a layout id and its inflated root view to a binding in three steps. The table gives a
   * local number, the view's tag must be present, and the case for that number requires the exact
   * tag "layout/<name>_0" before constructing the binding. Results: a new binding on a match,
   * IllegalArgumentException on a wrong tag, RuntimeException on no tag, and null for an id not in
   * the table. For example, R.layout.dialog_confirm gives 7, and a root tagged
   * "layout/dialog_confirm_0" yields a DialogBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any resource id outside the 79
    // layouts, including ids of other kinds of resources, yields 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Values in the table run from 1 to 79, so any positive result names a known layout. An
    // unknown id skips the whole block and reaches the final return null without touching view, so
    // a null view causes a NullPointerException only for known layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported here with RuntimeException before any case runs, so the
      // per-layout IllegalArgumentException below only ever sees a non-null tag that does not
      // match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each of the 79 numbers the table can return has exactly one
      // case, and every case either returns or throws, so no case falls through into the next and
      // control never leaves the switch normally for a known layout.
      switch(localizedLayoutId) {
        // Worked path for one entry: R.layout.activity_debug is looked up as 1, so control lands
        // here. A root tagged "layout/activity_debug_0" yields an AccountSettingsBinding, while
        // any other tag throws below. Every later case follows this same shape with its own layout
        // name and binding class.
        case  LAYOUT_ACTIVITYDEBUG: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares false and ends in the IllegalArgumentException rather than a
          // ClassCastException. The comparison is exact and case-sensitive, including the trailing
          // _0.
          if("layout/activity_debug_0".equals(tag)) {
            // The binding is built from the root view passed in, and a new object is made on every
            // call. This method holds no reference to it afterwards, so two calls for the same
            // view produce two separate bindings.
            return new AccountSettingsBinding(view);
          }
          // String concatenation turns the tag into text through its toString, so the message
          // shows whatever object was found. The tag cannot be null here, because a null tag was
          // rejected before the switch.
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUGTOKENVIEW: {
          if("layout/activity_debug_token_view_0".equals(tag)) {
            return new TokenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_token_view is invalid. Received: " + tag);
        }
        // activity_main (number 3) is handled exactly like the dialog and fragment layouts:
        // ContainerBinding2 is returned only for the tag "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ContainerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // dialog_alart (4) and the next case, dialog_alert (5), accept different tags. A view
        // tagged "layout/dialog_alert_0" that arrives with the R.layout.dialog_alart id throws
        // here, because the tag must match the layout chosen by the id, not just any known layout.
        case  LAYOUT_DIALOGALART: {
          if("layout/dialog_alart_0".equals(tag)) {
            return new WarningDialogBinding2(view);
          }
          throw new IllegalArgumentException("The tag for dialog_alart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if("layout/dialog_alert_0".equals(tag)) {
            return new DetailDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASSIGNROMANCECAR: {
          if("layout/dialog_assign_romance_car_0".equals(tag)) {
            return new BelteNoBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_assign_romance_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICETIME: {
          if("layout/dialog_device_time_0".equals(tag)) {
            return new DetailTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIELDTEST: {
          if("layout/dialog_field_test_0".equals(tag)) {
            return new AccountInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_field_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLATESTVERSION: {
          if("layout/dialog_latest_version_0".equals(tag)) {
            return new UpdateDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_latest_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTCREADIT: {
          if("layout/dialog_not_creadit_0".equals(tag)) {
            return new CreditWarningBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_creadit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTLOGIN: {
          if("layout/dialog_not_login_0".equals(tag)) {
            return new ExclamationAccountBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTPROFILE: {
          if("layout/dialog_not_profile_0".equals(tag)) {
            return new ProfileSetBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONBOARDING: {
          if("layout/dialog_onboarding_0".equals(tag)) {
            return new AgreementDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONLOCATION: {
          if("layout/dialog_permission_location_0".equals(tag)) {
            return new ConfirmDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOLICYGUIDE: {
          if("layout/dialog_policy_guide_0".equals(tag)) {
            return new WarningDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_policy_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOLICYUPDATEERROR: {
          if("layout/dialog_policy_update_error_0".equals(tag)) {
            return new ConfirmDialogBinding2(view);
          }
          throw new IllegalArgumentException("The tag for dialog_policy_update_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if("layout/dialog_popup_0".equals(tag)) {
            return new ImageButtonWebViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEPOPUP: {
          if("layout/dialog_purchase_popup_0".equals(tag)) {
            return new WebViewDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERERROR: {
          if("layout/dialog_register_error_0".equals(tag)) {
            return new WarningDialogBinding3(view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREDETAILTEXT: {
          if("layout/dialog_share_detail_text_0".equals(tag)) {
            return new ShareMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_detail_text is invalid. Received: " + tag);
        }
        // fragment_account (22) and fragment_account_top (23) are separate cases. A layout name
        // that is a prefix of another does not match it, because equals compares the whole tag
        // string, so "layout/fragment_account_0" never satisfies the fragment_account_top check
        // below.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentContainerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTOP: {
          if("layout/fragment_account_top_0".equals(tag)) {
            return new MainDrawerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAROUNDWEBVIEW: {
          if("layout/fragment_around_web_view_0".equals(tag)) {
            return new WebBottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_around_web_view is invalid. Received: " + tag);
        }
        // WebLayoutBindingImpl is constructed directly here, from the same app.ui.binding package
        // as the surrounding cases. The declared return type is still ViewDataBinding, so callers
        // see it the same way as any other binding.
        case  LAYOUT_FRAGMENTCARSHAREWEBVIEW: {
          if("layout/fragment_car_share_web_view_0".equals(tag)) {
            return new WebLayoutBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_share_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATBOT: {
          if("layout/fragment_chat_bot_0".equals(tag)) {
            return new FragmentContainerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_bot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATBOTWEBVIEW: {
          if("layout/fragment_chat_bot_web_view_0".equals(tag)) {
            return new MainDrawerBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_bot_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContainerBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTTOP: {
          if("layout/fragment_contact_top_0".equals(tag)) {
            return new MainDrawerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentContainerBinding4(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONWEBVIEW: {
          if("layout/fragment_coupon_web_view_0".equals(tag)) {
            return new NavigationDrawerBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITWEBVIEW: {
          if("layout/fragment_credit_web_view_0".equals(tag)) {
            return new WebProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMANDWEBVIEW: {
          if("layout/fragment_demand_web_view_0".equals(tag)) {
            return new BottomSheetBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_demand_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWER: {
          if("layout/fragment_drawer_0".equals(tag)) {
            return new DrawerMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentContainerBinding5(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOP: {
          if("layout/fragment_home_top_0".equals(tag)) {
            return new MainMapBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if("layout/fragment_info_0".equals(tag)) {
            return new FragmentHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOPROVIDED: {
          if("layout/fragment_info_provided_0".equals(tag)) {
            return new ToolbarLicenseBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_provided is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOTOP: {
          if("layout/fragment_info_top_0".equals(tag)) {
            return new NavigationDrawerBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_top is invalid. Received: " + tag);
        }
        // This layout's name joins webview without an underscore, and its tag string does the
        // same. Writing the "web_view" form used by neighbouring cases here would make every
        // lookup for this layout throw.
        case  LAYOUT_FRAGMENTINFOWEBVIEW: {
          if("layout/fragment_info_webview_0".equals(tag)) {
            return new WebToolbarScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEMAIL: {
          if("layout/fragment_login_email_0".equals(tag)) {
            return new LoginEmailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNOWACCOUNT: {
          if("layout/fragment_login_now_account_0".equals(tag)) {
            return new LoginMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_now_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPWEBVIEW: {
          if("layout/fragment_map_web_view_0".equals(tag)) {
            return new WebImageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMFITTWEBVIEW: {
          if("layout/fragment_mfitt_web_view_0".equals(tag)) {
            return new BottomSheetBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_mfitt_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTICKET: {
          if("layout/fragment_my_ticket_0".equals(tag)) {
            return new BottomSheetBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWEBVIEW: {
          if("layout/fragment_onboarding_web_view_0".equals(tag)) {
            return new OnboardingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTMYTICKET: {
          if("layout/fragment_past_my_ticket_0".equals(tag)) {
            return new FragmentHostBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_my_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTMYTICKETTOP: {
          if("layout/fragment_past_my_ticket_top_0".equals(tag)) {
            return new MainBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_my_ticket_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTNEWS: {
          if("layout/fragment_past_news_0".equals(tag)) {
            return new FragmentHostBinding3(view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTNEWSTOP: {
          if("layout/fragment_past_news_top_0".equals(tag)) {
            return new ListScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_news_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASTNEWSWEBVIEW: {
          if("layout/fragment_past_news_web_view_0".equals(tag)) {
            return new WebViewScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_news_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNINGWEBVIEW: {
          if("layout/fragment_planning_web_view_0".equals(tag)) {
            return new WebViewNavBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_planning_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODESCANNERDIALOG: {
          if("layout/fragment_qr_code_scanner_dialog_0".equals(tag)) {
            return new BarcodeAdjustBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_scanner_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERPROFILE: {
          if("layout/fragment_register_profile_0".equals(tag)) {
            return new ProfileFormScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if("layout/fragment_registration_0".equals(tag)) {
            return new RegisterBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENTALCARWEBVIEW: {
          if("layout/fragment_rental_car_web_view_0".equals(tag)) {
            return new WebBottomSheetBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_rental_car_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if("layout/fragment_route_0".equals(tag)) {
            return new NewRoutesBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEPARRPOINT: {
          if("layout/fragment_search_dep_arr_point_0".equals(tag)) {
            return new SearchPointBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dep_arr_point is invalid. Received: " + tag);
        }
        // The binding class for number 59 comes from the package binding rather than
        // app.ui.binding, as do the classes for numbers 70 and 75. The import list, not this case,
        // decides which class the simple name refers to.
        case  LAYOUT_FRAGMENTSEARCHDEPARRPOINTMAP: {
          if("layout/fragment_search_dep_arr_point_map_0".equals(tag)) {
            return new FragmentSearchDepArrPointMapBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dep_arr_point_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLIST: {
          if("layout/fragment_search_list_0".equals(tag)) {
            return new SearchConditionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPOINT: {
          if("layout/fragment_search_point_0".equals(tag)) {
            return new PointSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPOINTMAP: {
          if("layout/fragment_search_point_map_0".equals(tag)) {
            return new AroundDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_point_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARECYCLECONFIRMATION: {
          if("layout/fragment_share_cycle_confirmation_0".equals(tag)) {
            return new ProgressWebBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_cycle_confirmation is invalid. Received: " + tag);
        }
        // A name that ends in the same words as another is no match either.
        // "layout/fragment_qr_code_scanner_dialog_0", which is accepted by case 53, fails here
        // because equals needs the whole string, including the share_cycle_ part.
        case  LAYOUT_FRAGMENTSHARECYCLEQRCODESCANNERDIALOG: {
          if("layout/fragment_share_cycle_qr_code_scanner_dialog_0".equals(tag)) {
            return new BarcodeGuideBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_cycle_qr_code_scanner_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARECYCLEWEBVIEW: {
          if("layout/fragment_share_cycle_web_view_0".equals(tag)) {
            return new BottomSheetBinding4(view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_cycle_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPERROR: {
          if("layout/fragment_sign_up_error_0".equals(tag)) {
            return new WarningDialogBinding4(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAMPBOOK: {
          if("layout/fragment_stamp_book_0".equals(tag)) {
            return new ContainerToolbarBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSTORE: {
          if("layout/fragment_ticket_store_0".equals(tag)) {
            return new BottomSheetBinding5(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_store is invalid. Received: " + tag);
        }
        // Numbers 69 to 72 are four ticket_web layouts that map to four different classes:
        // WebDialogBinding, FragmentTicketWebViewBindingImpl, LoadingWebBinding and
        // BackWebBinding. Which class a caller gets depends only on the id passed in, and the tag
        // has to agree with it.
        case  LAYOUT_FRAGMENTTICKETWEBPAGE: {
          if("layout/fragment_ticket_web_page_0".equals(tag)) {
            return new WebDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEBVIEW: {
          if("layout/fragment_ticket_web_view_0".equals(tag)) {
            return new FragmentTicketWebViewBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEBVIEWDETAIL: {
          if("layout/fragment_ticket_web_view_detail_0".equals(tag)) {
            return new LoadingWebBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web_view_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEBVIEWTERM: {
          if("layout/fragment_ticket_web_view_term_0".equals(tag)) {
            return new BackWebBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web_view_term is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNSUBSCRIBE: {
          if("layout/fragment_unsubscribe_0".equals(tag)) {
            return new UnsubscribeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGDATE: {
          if("layout/item_dialog_date_0".equals(tag)) {
            return new OperationDayBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERMENU: {
          if("layout/item_drawer_menu_0".equals(tag)) {
            return new ItemDrawerMenuBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTNEWS: {
          if("layout/item_past_news_0".equals(tag)) {
            return new TimeTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_past_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPOINTRESULT: {
          if("layout/item_search_point_result_0".equals(tag)) {
            return new SearchPointItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_search_point_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTICKETRESULT: {
          if("layout/item_search_ticket_result_0".equals(tag)) {
            return new TicketItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_search_ticket_result is invalid. Received: " + tag);
        }
        // Number 79 is the highest in the table. A layout added after it would take 80 and needs
        // its own case in this switch; otherwise it would pass the null-tag check and then return
        // null.
        case  LAYOUT_ITEMTRANSFERMODE: {
          if("layout/item_transfer_mode_0".equals(tag)) {
            return new IconItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_mode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId, since every known number returns or
    // throws inside the switch. Returning null rather than throwing tells the caller this mapper
    // does not handle the layout.
    return null;
  }

  /**
   * Multi-view form of the lookup. It looks up the same table and applies the same null-tag rule,
   * but reads only the first view, and returns null in every case that does not throw, whether or
   * not the layout is known.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array. A null array is not
    // checked and would throw NullPointerException on views.length.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view getDataBinder: a key that was never put yields
    // 0 and skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never examined, and
      // the tag's value is not compared with any layout name.
      final Object tag = views[0].getTag();
      // This throws the same RuntimeException as the single-view method, so an untagged first view
      // fails here for a known layout too. A tagged one passes, whatever its tag text, and still
      // leads to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layouts alike. For example,
    // R.layout.activity_main with views[0] tagged "layout/activity_main_0" gives 3, passes the tag
    // check and returns null.
    return null;
  }

  /**
   * Builds a new one-element list on each call, holding a new instance of the androidx base
   * adapters mapper. The list has no link to this object, so changing it does not affect later
   * calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as the class this line is in. An unqualified name would refer to this
    // class itself and add a second instance of this mapper instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
