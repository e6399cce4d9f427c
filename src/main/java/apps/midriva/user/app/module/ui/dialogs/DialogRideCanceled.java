/*
 * Shows an undismissable bottom sheet with the pickup and destination of a canceled ride, held
 * fully expanded. onCreate captures the sheet behavior, and onStart binds the two addresses and
 * the close button and disables cancelling. Both the close button and the back key end in
 * MoveOtherClass.returnHome, so the caller decides where the user goes next.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A simple {@link BottomSheetDialog} subclass.
 */
public class DialogRideCanceled extends BottomSheetDialog implements View.OnClickListener {

    BottomSheetBehavior mBehavior;
    View contentView;
    Button btnClose;
    Context context;
    private String pickup;
    private String dest;


    private DialogRideCanceled(Context context, String pickup, String dest, MoveOtherClass moveOtherClass) {
        super(context);
        this.context= context;
        this.pickup = pickup;
        this.dest = dest;
        this.moveOtherClass = moveOtherClass;
    }

    /**
     * Receives the returnHome call from both the back key and the close button.
     */
    MoveOtherClass moveOtherClass;

    public static DialogRideCanceled newInstance(Context context, String pickup, String dest, MoveOtherClass moveOtherClass) {
        return new DialogRideCanceled(context, pickup, dest, moveOtherClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(getContext(), R.layout.ride_canceled_bottom_sheet, null);
        setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        ((View) contentView.getParent()).setBackgroundColor(getContext().getResources()
                .getColor(android.R.color.transparent));
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        populateViews();

        // Together with the onBackPressed override, this keeps the sheet from closing any way
        // other than through the close button.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // The override does not call super, so back never cancels the dialog itself; it only asks
        // the caller to return home.
        moveOtherClass.returnHome();
    }

    private void populateViews() {

        // Keep the sheet expanded: any drag snaps it back
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ((TextView) findViewById(R.id.tv_pickup)).setText(pickup);
        ((TextView) findViewById(R.id.tv_destination)).setText(dest);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_close:
                // The sheet is dismissed first, then onBackPressed is reused so the close button
                // reaches returnHome through the same path as the back key.
                dismiss();
                onBackPressed();
                break;

        }

    }
}
