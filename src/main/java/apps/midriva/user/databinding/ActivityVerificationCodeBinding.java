/*
 * Gives typed references to the verification code screen. These cover four EditText fields,
 * edtVCode1 to edtVCode4, the Button btnResendCode, several TextViews, the image imgDone, an
 * AVLoadingIndicatorView and their wrapper layouts. A caller gets an instance from inflate, which
 * inflates the layout and passes the root to bind, or from bind on an existing root. bind checks
 * thirteen child ids in a fixed order and either returns an instance with every field set or
 * throws naming the first missing id. The root fills both getRoot() and main.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;
import apps.midriva.user.app.module.avi.AVLoadingIndicatorView;

public final class ActivityVerificationCodeBinding implements ViewBinding {
    /**
     * Backs getRoot(), and refers to the same view as main.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout animationWrapper;

    @NonNull
    public final AVLoadingIndicatorView aviDotsAnim;

    @NonNull
    public final Button btnResendCode;

    /**
     * edtVCode1 through edtVCode4 are four independent references with no array or list grouping
     * them, so code that treats them as a sequence has to name each one.
     */
    @NonNull
    public final EditText edtVCode1;

    @NonNull
    public final EditText edtVCode2;

    @NonNull
    public final EditText edtVCode3;

    @NonNull
    public final EditText edtVCode4;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final LinearLayout layoutVerfFields;

    /**
     * Assigned from the root by a cast in bind, so main is the same object as getRoot() for every
     * instance.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final TextView timerCode;

    @NonNull
    public final TextView txtCellNum;

    @NonNull
    public final TextView txtVerifyStatus;

    @NonNull
    public final LinearLayout verificationCodeWrapper;

    /**
     * Private, so the only way to get an instance is through bind after all thirteen lookups
     * succeed. The parameter order must match the call at the end of bind.
     */
    private ActivityVerificationCodeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout animationWrapper, @NonNull AVLoadingIndicatorView aviDotsAnim,
            @NonNull Button btnResendCode, @NonNull EditText edtVCode1, @NonNull EditText edtVCode2,
            @NonNull EditText edtVCode3, @NonNull EditText edtVCode4, @NonNull ImageView imgDone,
            @NonNull LinearLayout layoutVerfFields, @NonNull CoordinatorLayout main,
            @NonNull TextView timerCode, @NonNull TextView txtCellNum,
            @NonNull TextView txtVerifyStatus, @NonNull LinearLayout verificationCodeWrapper) {
        this.rootView = rootView;
        this.animationWrapper = animationWrapper;
        this.aviDotsAnim = aviDotsAnim;
        this.btnResendCode = btnResendCode;
        this.edtVCode1 = edtVCode1;
        this.edtVCode2 = edtVCode2;
        this.edtVCode3 = edtVCode3;
        this.edtVCode4 = edtVCode4;
        this.imgDone = imgDone;
        this.layoutVerfFields = layoutVerfFields;
        this.main = main;
        this.timerCode = timerCode;
        this.txtCellNum = txtCellNum;
        this.txtVerifyStatus = txtVerifyStatus;
        this.verificationCodeWrapper = verificationCodeWrapper;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes have no
     * parent to produce layout params from.
     */
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater for layout params, but attachToRoot stays false, so root
        // is the layout's own root view, which is what bind expects. Attaching happens through
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives a break and
        // can be named in the exception.
        int id;
        missingId: {
            id = R.id.animation_wrapper;
            RelativeLayout animationWrapper = ViewBindings.findChildViewById(rootView, id);
            if (animationWrapper == null) {
                break missingId;
            }

            id = R.id.avi_dots_anim;
            AVLoadingIndicatorView aviDotsAnim = ViewBindings.findChildViewById(rootView, id);
            if (aviDotsAnim == null) {
                break missingId;
            }

            id = R.id.btn_resend_code;
            Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            // The four edit fields are checked in order 1 to 4, so when several are absent the
            // message names the lowest-numbered one. For example, with edt_v_code_2 and
            // edt_v_code_4 both missing, it reports edt_v_code_2.
            id = R.id.edt_v_code_1;
            EditText edtVCode1 = ViewBindings.findChildViewById(rootView, id);
            if (edtVCode1 == null) {
                break missingId;
            }

            id = R.id.edt_v_code_2;
            EditText edtVCode2 = ViewBindings.findChildViewById(rootView, id);
            if (edtVCode2 == null) {
                break missingId;
            }

            id = R.id.edt_v_code_3;
            EditText edtVCode3 = ViewBindings.findChildViewById(rootView, id);
            if (edtVCode3 == null) {
                break missingId;
            }

            id = R.id.edt_v_code_4;
            EditText edtVCode4 = ViewBindings.findChildViewById(rootView, id);
            if (edtVCode4 == null) {
                break missingId;
            }

            id = R.id.img_done;
            ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }

            id = R.id.layout_verf_fields;
            LinearLayout layoutVerfFields = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerfFields == null) {
                break missingId;
            }

            // findChildViewById does not search the root, so main is the root cast to
            // CoordinatorLayout. This cast runs after the first nine lookups, so a missing child
            // among those is reported before a wrong root type shows up.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.timerCode;
            TextView timerCode = ViewBindings.findChildViewById(rootView, id);
            if (timerCode == null) {
                break missingId;
            }

            id = R.id.txt_cell_num;
            TextView txtCellNum = ViewBindings.findChildViewById(rootView, id);
            if (txtCellNum == null) {
                break missingId;
            }

            id = R.id.txt_verify_status;
            TextView txtVerifyStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtVerifyStatus == null) {
                break missingId;
            }

            id = R.id.verification_code_wrapper;
            LinearLayout verificationCodeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeWrapper == null) {
                break missingId;
            }

            return new ActivityVerificationCodeBinding((CoordinatorLayout) rootView,
                    animationWrapper, aviDotsAnim, btnResendCode, edtVCode1, edtVCode2, edtVCode3,
                    edtVCode4, imgDone, layoutVerfFields, main, timerCode, txtCellNum,
                    txtVerifyStatus, verificationCodeWrapper);
        }
        // Runs only when a lookup broke out of the block. It converts id into its resource name,
        // of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
