/*
 * Runs two POST calls: user/sendOtp on start and on resend, and user/verifyOtp once the four digit
 * fields are filled. Both answers arrive in onNetworkSuccess or onNetworkError, which tell them
 * apart by comparing the request URL with the verifyOtp URL. A successful send starts the resend
 * countdown, and a successful verify routes on isNewUser. Any failure goes through onFailed, which
 * either resets the code fields or re-enables resend. Each field moves focus to the next once it
 * gets text, and text in the last field triggers verification.
 */
package apps.midriva.user.app.module.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.databinding.ActivityVerificationCodeBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a 4-digit code to the phone "mobile_no_key" (again on resend, after a wait) and checks the
 * code typed in the four fields. A known user is signed in and goes home; a new one goes on to the
 * sign-up form with the prefs "phone" and "verification_code" that it sends.
 */
public class VerificationCodeActivity extends BaseActivity {

    /**
     * Ten seconds, counted down in one-second ticks by startRetryTimer.
     */
    private static final long RETRY_WAIT_MS = 10000L;

    private ActivityVerificationCodeBinding binding;
    private EditText[] codeFields;
    private String mobileNo;
    /**
     * Kept after verifyCode so the new-user branch can save the exact code that was checked.
     */
    private String verificationCode = "";
    /**
     * Held so onDestroy can cancel the countdown; it stays null until a send succeeds.
     */
    private CountDownTimer retryTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mobileNo = getIntent().getStringExtra("mobile_no_key");
        binding.txtCellNum.setText(getString(R.string.str_verf_info) + " " + mobileNo);
        // The array order sets both the order in which digits are joined and the order in which
        // focus moves.
        codeFields = new EditText[]{binding.edtVCode1, binding.edtVCode2, binding.edtVCode3, binding.edtVCode4};
        for (int i = 0; i < codeFields.length; i++) {
            // next is captured per field; for the last field it equals the array length, which
            // leads to verifyCode instead of a focus move.
            final int next = i + 1;
            codeFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that becomes empty is ignored, so clearing a field, as resetCodeFields
                    // does, neither moves focus nor verifies.
                    if (s.length() == 0) {
                        return;
                    }
                    if (next < codeFields.length) {
                        // Text in index 1 gives next 2 and focuses the third field; text in index
                        // 3 gives next 4, which is not below 4, so verifyCode runs.
                        codeFields[next].requestFocus();
                    } else {
                        verifyCode();
                    }
                }
            });
        }
        // The keyboard action on the last field also verifies; verifyCode itself rejects an
        // incomplete code.
        binding.edtVCode4.setOnEditorActionListener((v, actionId, event) -> {
            verifyCode();
            return true;
        });
        binding.btnResendCode.setOnClickListener(v -> sendCode());
        sendCode();
    }

    private void sendCode() {
        // The button stays disabled until a send fails in onFailed or the countdown started on
        // success reaches onFinish.
        binding.btnResendCode.setEnabled(false);
        binding.btnResendCode.setText(R.string.resending);
        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/sendOtp"));
        httpRequestItem.setHttpRequestType("POST");
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", mobileNo);
        httpRequestItem.setParams(params);
        // No progress dialog is passed; the answer comes back through this activity's network
        // callbacks.
        new AppNetworkTask(null, this).execute(httpRequestItem);
    }

    private void verifyCode() {
        StringBuilder code = new StringBuilder();
        for (EditText field : codeFields) {
            code.append(field.getText().toString().trim());
        }
        // The check is on the joined length, so it passes whenever the trimmed field texts total
        // four characters.
        if (code.length() != codeFields.length) {
            showSnackBar(getString(R.string.enter_the_4_digit_code));
            return;
        }
        verificationCode = code.toString();
        AppUtils.hideSoftKeyboard(this);
        // The fields are hidden behind the progress animation until the answer arrives;
        // resetCodeFields shows them again on failure.
        binding.layoutVerfFields.setVisibility(View.INVISIBLE);
        binding.animationWrapper.setVisibility(View.VISIBLE);
        binding.imgDone.setVisibility(View.GONE);
        binding.txtVerifyStatus.setText(R.string.verifying);
        binding.aviDotsAnim.show();
        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl("user/verifyOtp"));
        httpRequestItem.setHttpRequestType("POST");
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", mobileNo);
        params.put("verificationCode", verificationCode);
        httpRequestItem.setParams(params);
        new AppNetworkTask(null, this).execute(httpRequestItem);
    }

    /** Clears the fields for another try. */
    private void resetCodeFields() {
        binding.aviDotsAnim.hide();
        binding.animationWrapper.setVisibility(View.GONE);
        binding.layoutVerfFields.setVisibility(View.VISIBLE);
        for (int i = codeFields.length - 1; i >= 0; i--) {
            codeFields[i].setText("");
        }
        codeFields[0].requestFocus();
    }

    /** The resend button comes back after RETRY_WAIT_MS, counting down in timerCode. */
    private void startRetryTimer() {
        binding.btnResendCode.setText(R.string.resend);
        retryTimer = new CountDownTimer(RETRY_WAIT_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the seconds up: 9200 ms left shows 10 and 1 ms left shows 1,
                // so 0 never appears before onFinish clears the text.
                binding.timerCode.setText(getString(R.string.retry_in) + " " + (millisUntilFinished + 999) / 1000
                        + " " + getString(R.string.sec_));
            }

            @Override
            public void onFinish() {
                binding.timerCode.setText("");
                // Resend becomes available again only here, after the full wait.
                binding.btnResendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        // Any URL other than verifyOtp is handled as a send answer.
        boolean isVerify = response.getHttpRequestUrl().equals(AppConstants.getServerUrl("user/verifyOtp"));
        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            // A success value other than 1 counts as failure with the server's message; a missing
            // key throws JSONException and ends in the generic message.
            if (jsonObject.getInt("success") != 1) {
                onFailed(isVerify, jsonObject.getString("message"));
            } else if (isVerify) {
                JSONObject data = jsonObject.getJSONObject("data");
                binding.aviDotsAnim.hide();
                binding.imgDone.setVisibility(View.VISIBLE);
                binding.txtVerifyStatus.setText(R.string.verified);
                // A new user's phone and code are kept in prefs for the sign-up form; a known
                // user's data and login flag are saved and home opens in a cleared task.
                if (data.getBoolean("isNewUser")) {
                    SharedPreferenceManager.getInstance().save("phone", mobileNo);
                    SharedPreferenceManager.getInstance().save("verification_code", verificationCode);
                    startActivity(new Intent(this, ProfileInfoActivity.class));
                } else {
                    UserManager.saveUserData(data.getJSONObject("user"));
                    SharedPreferenceManager.getInstance().save("is_log_in", true);
                    startActivity(new Intent(this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                // Reached in both verify branches, so this screen never stays on the back stack
                // after a verified code.
                finish();
            } else {
                startRetryTimer();
            }
        } catch (JSONException e) {
            Logger.error(false, e);
            onFailed(isVerify, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onNetworkError(HttpResponseItem response) {
        // Network errors are routed with the same URL test as successes.
        onFailed(response.getHttpRequestUrl().equals(AppConstants.getServerUrl("user/verifyOtp")),
                getString(R.string.something_went_wrong));
    }

    private void onFailed(boolean isVerify, String message) {
        if (isVerify) {
            // A failed verify clears the fields for another try; a failed send leaves them as they
            // are and re-enables resend right away.
            resetCodeFields();
        } else {
            binding.btnResendCode.setText(R.string.resend);
            binding.btnResendCode.setEnabled(true);
        }
        showSnackBar(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        super.onDestroy();
    }
}
