/*
 * Shows a bottom sheet that asks for an amount and passes it, as a float, to the AddWallet
 * callback. onCreate inflates the layout. onStart makes the window full size, wires the confirm
 * button and keeps the sheet expanded while it is dragged. Confirm shows an error for empty or
 * unparseable input; otherwise it calls cardAdded and dismisses.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.interfaces.AddWallet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogAddWallet extends BottomSheetDialog implements View.OnClickListener {

    BottomSheetBehavior mBehavior;
    Context context;
    /**
     * Callback for the parsed amount; it must be set before confirm is pressed, so the
     * one-argument constructor suits only cases where confirm never reaches the callback.
     */
    AddWallet addCard;


    public static final int CARD_NO_LENGTH = 16;


    public DialogAddWallet(Context context) {
        super(context);
        this.context = context;
    }

    public DialogAddWallet(Context context, AddWallet addCard) {
        super(context);
        this.context = context;
        this.addCard = addCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v_ = View.inflate(getContext(), R.layout.layout_dialog_fill_wallet, null);
        setContentView(v_);
        mBehavior = BottomSheetBehavior.from((View) v_.getParent());
        ((View) v_.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));

    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The sheet closes only through confirm or back, not through taps outside it.
        setCanceledOnTouchOutside(false);
        setClickListeners();
        populateViews();

    }

    private void setClickListeners() {

        findViewById(R.id.btn_confirm_wallet).setOnClickListener(this);
    }

    private void populateViews() {

        // Keep the sheet expanded whenever the user starts dragging it
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag immediately snaps the sheet back to expanded. The change is posted so it
                // runs outside the behaviour's own state dispatch.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheet.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }


    /**
     * Empty text is caught first; any other text goes to Float.parseFloat. For example, "12.5"
     * becomes 12.5f and closes the sheet, while "abc" throws NumberFormatException and gets the
     * same error message. There is no range check, so "-5" reaches the callback as -5.0.
     */
    private void getCardToken() {

        EditText et_amount_ = findViewById(R.id.et_wallet_amount);

        String amount_ = et_amount_.getText().toString().trim();


        if (TextUtils.isEmpty(amount_)) {
            et_amount_.setError(context.getString(R.string.str_err_amount));
        } else {
            try {
                addCard.cardAdded(Float.parseFloat(amount_));
                dismiss();
            } catch (NumberFormatException e) {
                et_amount_.setError(context.getString(R.string.str_err_amount));
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_wallet:
                getCardToken();
                break;
        }
    }
}
