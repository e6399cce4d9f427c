/*
 * Runs the sign-in bottom sheet: a country row, a phone field, continue and back buttons, and a
 * text link that clicks the Facebook login button. onClick routes taps by view id.
 * onActivityResult first passes every result to Facebook's CallbackManager, then applies a picked
 * country's flag and dialling code to the sheet. The continue button builds the number from the
 * code text and the typed digits.
 */
package apps.midriva.user.app.module.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.CountryModel;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.databinding.ActivitySignInBinding;
import apps.midriva.user.databinding.LayoutSignInBottomsheetBinding;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

/**
 * Sign-in: a phone number (country code from SelectCountryActivity) goes on to
 * VerificationCodeActivity as "mobile_no_key"; a Facebook login goes on to ProfileInfoActivity with
 * "is_from_facebook", where the user gives the phone number that user/social/update signs in with.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the request code when opening SelectCountryActivity and checked against requestCode
     * in onActivityResult.
     */
    private static final int SELECT_COUNTRY_RESULT_CODE = 100;

    private LayoutSignInBottomsheetBinding sheet;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignInBinding binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sheet layout is bound from the frame's first child, so the bottom-sheet FrameLayout
        // must hold that layout as child 0.
        sheet = LayoutSignInBottomsheetBinding.bind(binding.bottomSheet.getChildAt(0));
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        sheet.flCountry.setOnClickListener(this);
        sheet.imgContinueLogin.setOnClickListener(this);
        sheet.imgLoginBack.setOnClickListener(this);
        sheet.tvLoginFacebook.setOnClickListener(this);
        // Focusing the phone field expands the sheet fully.
        sheet.edtPhoneEnter.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // This manager must receive onActivityResult, or the Facebook login result never reaches
        // the callback registered below.
        callbackManager = CallbackManager.Factory.create();
        sheet.fbBtnLogin.setPermissions("public_profile", "email");
        sheet.fbBtnLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the flag is passed on; the LoginResult itself is not forwarded from here.
                startActivity(new Intent(SignInActivity.this, ProfileInfoActivity.class).putExtra("is_from_facebook", true));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // A cancelled login is ignored, while an error shows the SDK's message.
                showSnackBar(error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_country:
                startActivityForResult(new Intent(this, SelectCountryActivity.class), SELECT_COUNTRY_RESULT_CODE);
                break;
            case R.id.img_continue_login:
                // When the check fails, the field shows an error and no screen is opened.
                if (!AppUtils.validateEmptyEditText(sheet.edtPhoneEnter)) {
                    sheet.edtPhoneEnter.setError(getString(R.string.please_enter_phone_number));
                    return;
                }
                Intent intent = new Intent(this, VerificationCodeActivity.class);
                // Only the typed part is trimmed: code "+44" and typed "7700900123 " give
                // "+447700900123".
                intent.putExtra("mobile_no_key", sheet.txtCountryCode.getText().toString()
                        + sheet.edtPhoneEnter.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.img_login_back:
                AppUtils.hideSoftKeyboard(this);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_login_facebook:
                // A tap on the styled text is forwarded to the Facebook button, which starts the
                // login with the permissions set above.
                sheet.fbBtnLogin.performClick();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's handling comes before the country check, so its own request codes are
        // processed whatever else arrives.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_COUNTRY_RESULT_CODE && resultCode == RESULT_OK && data != null) {
            CountryModel countryModel = data.getParcelableExtra("country_extra_key");
            // An empty flag keeps the current image, but the dialling code below is always
            // replaced.
            if (!TextUtils.isEmpty(countryModel.getFlag())) {
                Picasso.with(this).load(countryModel.getFlag()).resize(75, 50).into(sheet.imgFlagTag);
            }
            sheet.txtCountryCode.setText(countryModel.getCode());
        }
    }
}
