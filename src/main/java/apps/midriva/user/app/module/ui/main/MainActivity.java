/*
 * Main screen of a ride-booking client: it hosts a HomeFragment inside a navigation drawer, opens
 * other screens from drawer rows and a profile menu icon, and reacts to what the server reports.
 * onCreate builds the views in a fixed order, sends a last-job request and starts call setup,
 * while onResume sends the version and points requests and refreshes the drawer header and menu.
 * Every AppNetworkTask reply comes back to onNetworkSuccess, which tells replies apart by
 * comparing each request URL with the URL its sender built, so jobId and checkVersionUrl must
 * still hold the values used when the matching request went out. Call setup fetches an access
 * token over HTTP, then registers it with Twilio Voice over the FCM channel, and a local broadcast
 * receiver is registered once and removed in onDestroy.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.models.RateText;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.authentication.ProfileInfoActivity;
import apps.midriva.user.app.module.ui.authentication.SignInActivity;
import apps.midriva.user.app.module.ui.dialogs.DialogRateDriver;
import apps.midriva.user.app.module.ui.language.LanguageActivity;
import apps.midriva.user.app.module.ui.payment.Payment2Activity;
import apps.midriva.user.app.module.ui.payment.WalletActivity;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.BitmapUtils;
import apps.midriva.user.common.utils.LocaleUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.PicassoUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.Voice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both listeners: menu items of the navigation view go to onNavigationItemSelected, while
 * the drawer row views wired in clickListeners go to onClick.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {

  /**
   * Written together with isItemSelected when a navigation menu item is picked; onDrawerClosed
   * resets only the flag and leaves this id as it was.
   */
  private int selectedItemId = 0;
  private boolean isItemSelected = false;
  /**
   * Filled from the last-job reply and reused later to rebuild the rating URL when a rating reply
   * arrives, so it must not change between sending a rating and receiving its reply.
   */
  String jobId = "";

  /**
   * Overwritten by every last-job reply and copied to preferences by showNegativeAmount.
   */
  double walletAmount = 0;

  /**
   * Kept in a field so that the rating reply can dismiss the same dialog instance that was shown.
   */
  private DialogRateDriver dialogRateDriver;
  /**
   * Starts empty and is set only from the user object in the language-update reply; it picks the
   * currency for the negative balance text.
   */
  private String city = "";

  /**
   * Rebuilt by checkAppVersion on every resume and compared with exact string equality in
   * onNetworkSuccess to recognise the version reply.
   */
  String checkVersionUrl = "";

  /**
   * Built once by the field initializer, so each Voice.register call passes this same listener
   * instance.
   */
  private final RegistrationListener registrationListener = registrationListener();



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before populateView and clickListeners, which look up views in it.
    setContentView(R.layout.activity_main);
    setActionBar();
    setBackStackListener();
    // Assigns mDrawerLayout, which onNavigationItemSelected and onClick later use to close the
    // drawer.
    populateView();
    setDrawerToggle();


    // The home fragment is added without a back stack entry, so it is the base content of the
    // screen.
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    HomeFragment homeFragment = new HomeFragment();
    fragmentTransaction.add(R.id.content_frame, homeFragment);
    fragmentTransaction.commit();

    // An intent whose support_comp extra equals gcm is forwarded, so a ride-status Type opens the
    // ride screen right after launch.
    if (getIntent() != null && getIntent().hasExtra("support_comp")) {
      if (getIntent().getStringExtra("support_comp").equals("gcm")) {
        startNewActivity(getIntent());
      }
    }

    updateLanguage();
    clickListeners();
    // The reply may open BookRideActivity or the rating dialog; see the last-job branch of
    // onNetworkSuccess.
    fetchLastJob();
    // Registers the local call receiver once; onDestroy unregisters it.
    registerVoiceReceiver();


    // Starts an asynchronous chain of access token, FCM token and Twilio registration; onCreate
    // does not wait for any of it.
    retrieveAccessToken();

  }

  private void startNewActivity(Intent intent) {
    // Only the five ride-status types tested below open CurrentRideActivity, with job_id passed on
    // as job_id_extra_key; any other Type leaves the current screen in place.
    String messageType = intent.getStringExtra("Type");
    if (messageType.equals("jobAccepted") || messageType.equals("driverArriving") || messageType.equals("driverArrived") || messageType.equals("jobStarted") || messageType.equals("jobCompleted")) {
      String jobId = intent.getStringExtra("job_id");
      Intent i = new Intent(this, CurrentRideActivity.class);
      i.putExtra("job_id_extra_key", jobId);
      startActivity(i);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Handles intents delivered while this activity already exists, with the same support_comp
    // check as onCreate.
    if (intent != null && intent.hasExtra("support_comp")) {
      if (intent.getStringExtra("support_comp").equals("gcm")) {
        startNewActivity(intent);
      }
    }
  }

  @Override
  public void setDrawerToggle() {
    super.setDrawerToggle();
    // After the base setup, hides the default drawer indicator and shows ic_drawer as the home
    // icon instead.
    mDrawerToggle.setDrawerIndicatorEnabled(false);
    mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
  }

  private void populateView() {
    mDrawerLayout = findViewById(R.id.drawer_layout);
    NavigationView mDrawerList = findViewById(R.id.nav_view);
    mDrawerList.setNavigationItemSelectedListener(this);
    // A null tint list keeps the icons in their own colours instead of a shared tint.
    mDrawerList.setItemIconTintList(null);
  }

  public void populateDrawerData() {
    // Runs on every resume, so changes made on the profile screen show in the header on return;
    // the photo is loaded at 200 by 200 with the dark placeholder.
    LinearLayout linearLayout = findViewById(R.id.include_header);
    PicassoUtils.picassoLoadImageOrPlaceHolder(this,
            (ImageView) linearLayout.findViewById(R.id.iv_profile),
            UserManager.getImage(),
            R.drawable.profile_place_holder_dark,
            200,
            200);

    ((TextView) linearLayout.findViewById(R.id.tv_profile_name)).setText(UserManager.getFullName());
    ((TextView) linearLayout.findViewById(R.id.tv_email)).setText(UserManager.getEmail());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The flag makes sure the receiver is unregistered only if registerReceiver actually
    // registered it.
    if (isReceiverRegistered) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(voiceBroadcastReceiver);
      isReceiverRegistered = false;
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Brings the toggle icon in line with the drawer's restored open or closed state once onCreate
    // has finished.
    mDrawerToggle.syncState();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    mDrawerToggle.onConfigurationChanged(newConfig);
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    ((NavigationView) findViewById(R.id.nav_view)).setCheckedItem(item.getItemId());
    // Only records the choice and closes the drawer; no screen is opened from here.
    selectedItemId = item.getItemId();
    isItemSelected = true;
    mDrawerLayout.closeDrawers();
    return true;
  }

  private void clickListeners() {
    // These rows are plain views in the drawer layout, so they are routed through onClick rather
    // than the menu listener.
    findViewById(R.id.reward_rides).setOnClickListener(this);
    findViewById(R.id.nav_rides).setOnClickListener(this);   //my ride
    findViewById(R.id.nav_edit_profile).setOnClickListener(this);
    findViewById(R.id.nav_payments).setOnClickListener(this);
    findViewById(R.id.nav_wallet).setOnClickListener(this);
    findViewById(R.id.nav_promo).setOnClickListener(this);
    findViewById(R.id.nav_vouchers).setOnClickListener(this);
    findViewById(R.id.nav_languages).setOnClickListener(this);
    findViewById(R.id.nav_logout).setOnClickListener(this);

  }

  @Override
  public void onDrawerClosed() {
    super.onDrawerClosed();
    // Resets the flag set in onNavigationItemSelected.
    if (!isItemSelected) return;
    isItemSelected = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume sends a version check and a points request and refreshes the header and menu,
    // so coming back from any screen reloads them.
    checkAppVersion();
    // Makes the system call onPrepareOptionsMenu again, which reloads the profile icon.
    invalidateOptionsMenu();
    populateDrawerData();
    fetchPoints();
    languageCheck();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The icon is rebuilt on each prepare, so a new profile image shows after
    // invalidateOptionsMenu.
    setProfileIcon(menu);
    return super.onPrepareOptionsMenu(menu);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.home_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  // Picasso holds its target weakly: the field keeps it until the image arrives
  private Target picassoTarget;

  private void setProfileIcon(Menu menu) {
    // With no user image the dark default icon is set directly; otherwise Picasso loads the image
    // asynchronously into the target below.
    MenuItem menuItem = menu.findItem(R.id.ic_profile);
    picassoTarget = new Target() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Resources resources = getResources();
        // Both sides use menu_icon_size, so the round bitmap is drawn as a square icon.
        int width = resources.getDimensionPixelSize(R.dimen.menu_icon_size);
        int height = resources.getDimensionPixelSize(R.dimen.menu_icon_size);
        // Nothing is set if the inflated menu has no ic_profile item.
        if (menuItem != null) {
          Drawable d = new BitmapDrawable(getResources(), BitmapUtils.getRoundBitmap(bitmap));
          d.setBounds(0, 0, width, height);
          menuItem.setIcon(d);
        }
      }

      @Override
      public void onBitmapFailed(Drawable errorDrawable) {
      }

      @Override
      public void onPrepareLoad(Drawable placeHolderDrawable) {

      }
    };

    if (!TextUtils.isEmpty(UserManager.getImage())) {
      Picasso.with(this).load(UserManager.getImage()).into(picassoTarget);
    } else {
      menuItem.setIcon(R.drawable.ic_profile_dark);
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The profile icon opens ProfileInfoActivity with profile_info_key set to true, the same as
    // the edit-profile drawer row.
    if (item.getItemId() == R.id.ic_profile) {
      Intent intent = new Intent(this, ProfileInfoActivity.class);
      intent.putExtra("profile_info_key", true);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  //for logout
  private void logOut() {
    // Logout completes only in onNetworkSuccess once the server replies with success 1; any other
    // reply only shows its message.
    HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/logout"));
    httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
    SharedPreferenceManager.getInstance().read("locale", "Belize");
    Map<String, Object> params = new HashMap<>();
    params.put("country", AppConstants.getCountryName());
    httpRequestItem.setParams(params);

    AppNetworkTask task = new AppNetworkTask(getProgressDialog(false), this);
    task.execute(httpRequestItem);
  }

  private void fetchLastJob() {
    // Asks for the user's latest job and wallet balance; the reply can reopen booking or open a
    // rating dialog.
    HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/last/job/info"));
    httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
    Map<String, Object> params = new HashMap<>();
    params.put("country", AppConstants.getCountryName());
    httpRequestItem.setParams(params);

    AppNetworkTask task = new AppNetworkTask(getProgressDialog(false), this);
    task.execute(httpRequestItem);
  }

  private void fetchPoints() {
    // GET request; its points value is shown by setPoint.
    HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("points"));
    httpRequestItem.setHttpRequestType("GET");
    httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
    Map<String, Object> params = new HashMap<>();
    params.put("country", AppConstants.getCountryName());
    httpRequestItem.setParams(params);

    AppNetworkTask task = new AppNetworkTask(getProgressDialog(false), this);
    task.execute(httpRequestItem);
  }

  private void showNegativeAmount(double walletAmount) {
    // Stores the balance as a float before touching the view. For example, -12.5 shows the label
    // with the amount in the currency for city, while 0 or any positive value hides it.
    SharedPreferenceManager.getInstance().save("walletAmount", (float) walletAmount);

    if (walletAmount < 0) {
      findTextViewById(R.id.tv_negative_balance).setVisibility(View.VISIBLE);
      findTextViewById(R.id.tv_negative_balance).setText(AppUtils.getAmount(AppConstants.getCurrency(city), walletAmount));
    } else {
      findTextViewById(R.id.tv_negative_balance).setVisibility(View.GONE);
    }

  }

  @Override
  public void onNetworkSuccess(HttpResponseItem responseItem) {
    super.onNetworkSuccess(responseItem);
    try {
      // A JSONException from any missing key jumps to the catch, so the rest of that branch is
      // skipped and only logged.
      JSONObject serverResponse = new JSONObject(responseItem.getResponse());
      // Any success value other than 1 shows the server message and runs no branch.
      if (serverResponse.getInt("success") == 1) {

        // Branches are tried in order and the first URL that matches wins.
        if (responseItem.getHttpRequestUrl().equals(AppConstants.getServerUrl("user/logout"))) {
          // The language is read and written back around the preference clear, the locale is
          // reapplied, then the sign-in screen opens and finish ends this activity.
          String lang = LangPreferenceManager.getInstance().read("lang", "en");
          SharedPreferenceManager.getInstance().clearPreferences();
          LangPreferenceManager.getInstance().save("lang", lang);
          LocaleUtils.changeLocale(lang, this);
          startActivity(new Intent(this, SignInActivity.class));
          finish();
        } else if (responseItem.getHttpRequestUrl().equals(AppConstants.getServerUrl(updateLanguage))) {
          // Reads data.user.city; this is the only place city changes.
          city = serverResponse.getJSONObject("data").getJSONObject("user").getString("city");
        } else if (responseItem.getHttpRequestUrl().equals(AppConstants.getServerUrl("user/last/job/info"))) {
          // Every key read below is required, apart from seatingCapacityId, which falls back to an
          // empty string.
          JSONObject data = serverResponse.getJSONObject("data");
          boolean isCurrentJobExist = data.getBoolean("isCurrentJobExist");
          boolean isLocatingDriver = data.getBoolean("isLocatingDriver");
          boolean isUnratedJobExist = data.getBoolean("isUnratedJobExist");
          walletAmount = data.getDouble("walletAmount");
          showNegativeAmount(walletAmount);
          jobId = data.getString("jobId");

          Log.e("LAST JOB:", data.toString());


          // A job that is still locating a driver wins: the booking screen reopens with job,
          // vehicle, seating and both locations. The unrated check runs only when that is false,
          // so one reply never does both.
          if (isCurrentJobExist && isLocatingDriver) {
            String vehicleName = data.getString("vehicleId");
            String seatingId = "";
            if (data.has("seatingCapacityId")) {
              seatingId = data.getString("seatingCapacityId");
            }

            Intent intent = new Intent(this, BookRideActivity.class);
            LocationData pickupData = new LocationData();
            pickupData.setLatitude(data.getJSONObject("pickupLocation").getDouble("latitude"));
            pickupData.setLongitude(data.getJSONObject("pickupLocation").getDouble("longitude"));
            pickupData.setAddress(data.getString("pickupTitle"));

            LocationData dropOfData = new LocationData();
            dropOfData.setLatitude(data.getJSONObject("dropLocation").getDouble("latitude"));
            dropOfData.setLongitude(data.getJSONObject("dropLocation").getDouble("longitude"));
            dropOfData.setAddress(data.getString("dropOffTitle"));

            intent.putExtra("job_id_extra_key", jobId);
            intent.putExtra("vehicle_id_extra_key", vehicleName);
            intent.putExtra("seating_id_extra_key", seatingId);
            intent.putExtra("pick_up_location_key", pickupData);
            intent.putExtra("destination_location_key", dropOfData);
            startActivity(intent);
          } else if (isUnratedJobExist) {
            // Gson needs the TypeToken because the generic element type is erased at runtime.
            List<RateText> rateTextList = new Gson().fromJson(data.getJSONArray("rateText").toString(),
                    new TypeToken<List<RateText>>() {
                    }.getType());
            String driverName = data.getString("driverName");
            String driverProfileImage = data.getString("driverProfileImage");
            int cashCollectedFrom = data.getInt("cashCollectedFrom");
            dialogRateDriver = DialogRateDriver.newInstance(MainActivity.this,
                    this,
                    jobId,
                    driverName,
                    driverProfileImage,
                    rateTextList,
                    cashCollectedFrom);

            if (!dialogRateDriver.isShowing()) {
              dialogRateDriver.show();
            }
          }
        } else if (responseItem.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl(String.format("user/job/%s/rate/driver", jobId)) + "?country=" + AppConstants.getCountryName())) {
          // The rating reply is recognised by rebuilding its URL from the current jobId plus the
          // country query, compared ignoring case; for jobId 42 that is the server URL for
          // user/job/42/rate/driver followed by ?country= and the country name.
          if (dialogRateDriver != null && dialogRateDriver.isShowing()) {
            dialogRateDriver.dismiss();
          }

        } else if (responseItem.getHttpRequestUrl().equals(checkVersionUrl)) {

          // Only a true forceUpdate shows the dialog; false does nothing.
          boolean forceUpdate = serverResponse.getJSONObject("data").getBoolean("forceUpdate");
          if (forceUpdate) {
            showUpdateDialog();
          }
        } else if (responseItem.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl("points"))) {
          // The points count is read from data.points.
          setPoint(serverResponse.getJSONObject("data").getInt("points"));
        }
      } else {
        // The message comes from the same reply whose success value was not 1.
        showSnackBar(serverResponse.getString("message"));
      }
    } catch (JSONException e) {
      Logger.error(false, e);
    }

  }

  public void setPoint(int points) {
    // Number and label are joined with no separator, for example 120 directly followed by the
    // points string.
    findTextViewById(R.id.showPoints).setText(points + getString(R.string.points));
  }

  public void showUpdateDialog() {
    // The dialog cannot be cancelled. Because the version check runs on every resume, a forced
    // update brings it back whenever the user returns to this screen.
    new AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(R.string.str_update_message)
            .setPositiveButton(R.string.str_update, (dialog, which) -> {
              // Opens this package's store listing through ACTION_VIEW.
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
              startActivity(i);
            }).setCancelable(false)
            .show();
  }


  //internal click listener for nav drawer
  @Override
  public void onClick(View v) {

    // Rows open their screens and logout sends the request. An id that matches none of them
    // returns early and leaves the drawer open.
    if (v.getId() == R.id.reward_rides) {
      startActivity(new Intent(this, RewardsVoucherActivity.class));

    } else if (v.getId() == R.id.nav_rides) {
      startActivity(new Intent(this, MyRidesActivity.class));

    } else if (v.getId() == R.id.nav_edit_profile) {
      Intent intent = new Intent(this, ProfileInfoActivity.class);
      intent.putExtra("profile_info_key", true);
      startActivity(intent);

    } else if (v.getId() == R.id.nav_promo) {
      startActivity(new Intent(this, PromoCodeActivity.class));

    } else if (v.getId() == R.id.nav_vouchers) {
      startActivity(new Intent(this, VoucherActivity.class));

    } else if (v.getId() == R.id.nav_languages) {
      startActivity(new Intent(this, LanguageActivity.class));

    } else if (v.getId() == R.id.nav_payments) {
      startActivity(new Intent(this, Payment2Activity.class));

    } else if (v.getId() == R.id.nav_wallet) {
      startActivity(new Intent(this, WalletActivity.class));
    } else if (v.getId() == R.id.nav_logout) {
      logOut();
    } else {
      return;
    }
    // Reached only for a matched row, which closes the left drawer.
    mDrawerLayout.closeDrawer(Gravity.LEFT);
  }


  private void checkAppVersion() {
    // The country query is part of the stored URL so the reply can be matched exactly; the body
    // also carries country, version and deviceType.
    checkVersionUrl = AppConstants.getServerUrl("check/app-update") + "?country=" + AppConstants.getCountryName();

    Map<String, Object> params = new HashMap<>();
    params.put("country", AppConstants.getCountryName());
    params.put("version", 50);
    params.put("deviceType", "1");

    HttpRequestItem requestItem = new HttpRequestItem(checkVersionUrl);

    requestItem.setHttpRequestType("POST");
    requestItem.setParams(params);
    requestItem.setHeaderParams(AppUtils.getHeaderParams());
    // Passes null where the other requests pass a progress dialog.
    AppNetworkTask appNetworkTask = new AppNetworkTask(null, this);
    appNetworkTask.execute(requestItem);
  }

  private void retrieveAccessToken() {
    // Ion fetches the token as a string, using the user id as identity; if an exception comes
    // back, nothing is registered or stored and there is no retry.
    Ion.with(MainActivity.this).load(AppConstants.getServerHost() + "accessToken?identity=" + UserManager.getUserId()).asString().setCallback(new FutureCallback<String>() {
      @Override
      public void onCompleted(Exception e, String accessToken) {
        if (e == null) {
          // Registers for call invites with the new token, then stores it in UserManager.
          registerForCallInvites(accessToken);
          UserManager.setAccessToken(accessToken);
        }
      }
    });
  }


  //calling
  public VoiceBroadcastReceiver voiceBroadcastReceiver;

  private void registerVoiceReceiver() {
    // The receiver is created first because registerReceiver registers whatever the field holds.
    voiceBroadcastReceiver = new VoiceBroadcastReceiver();
    registerReceiver();
  }


  private void registerForCallInvites(final String accessToken) {
    // The FCM token arrives asynchronously; a null token skips Twilio registration.
    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
      if (token != null) {
        Log.d("SendBirdCalls", "onSuccess");
        // Registers over the FCM channel with the shared listener, which reports the result.
        Voice.register(accessToken, Voice.RegistrationChannel.FCM, token, registrationListener);
      }

    });
  }

  private boolean isReceiverRegistered = false;

  private void registerReceiver() {
    // The flag keeps repeated calls from registering the receiver twice.
    if (!isReceiverRegistered) {
      // Listens only for these three local actions.
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("ACTION_INCOMING_CALL");
      intentFilter.addAction("ACTION_CANCEL_CALL");
      intentFilter.addAction("ACTION_FCM_TOKEN");
      LocalBroadcastManager.getInstance(this).registerReceiver(voiceBroadcastReceiver, intentFilter);
      isReceiverRegistered = true;
    }
  }


  private RegistrationListener registrationListener() {
    return new RegistrationListener() {
      @Override
      public void onRegistered(String accessToken, String fcmToken) {
        Log.d("TAG", "Successfully registered FCM");
        // Permissions are checked only after Twilio confirms registration.
        checkPermissions();
      }

      @Override
      public void onError(RegistrationException error, String accessToken, String fcmToken) {
        // Only the error code and message are logged; registration is not retried.
        String errorMessage = String.format("Registration Error: %d, %s", error.getErrorCode(), error.getMessage());
        Log.e("TAG", errorMessage);
      }
    };
  }

  public class VoiceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      intent.getAction();
    }
  }

}
