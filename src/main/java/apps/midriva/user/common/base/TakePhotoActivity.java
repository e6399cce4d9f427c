/*
 * Lets a screen get one photo from the camera or the gallery. showChoosePhotoDialog offers the
 * choices; the camera path creates a file URI first, and both paths then start an activity for a
 * result. onActivityResult stores the URI in selectedPhotoUri only after an OK result, and
 * removePhoto clears it.
 */
package apps.midriva.user.common.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import apps.midriva.user.databinding.ChoosePhotoDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * A screen that lets the user take a photo with the camera or pick one from the gallery; after an
 * OK result, selectedPhotoUri is the photo, for the subclass's onActivityResult to use.
 */
public class TakePhotoActivity extends BaseActivity {

    /**
     * The two request codes let onActivityResult tell camera results from gallery results.
     */
    private static final int CAMERA_REQUEST_CODE = 201;
    private static final int GALLERY_REQUEST_CODE = 202;

    /**
     * Unchanged by a cancelled or failed pick; null after removePhoto.
     */
    protected Uri selectedPhotoUri;
    /**
     * Set before the camera starts and read when its result arrives.
     */
    private Uri cameraPhotoUri;

    public void showChoosePhotoDialog(boolean showRemoveOption) {
        ChoosePhotoDialogBinding binding = ChoosePhotoDialogBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(binding.getRoot());
        // The remove option appears only when the caller asks for it.
        binding.llRemovePhoto.setVisibility(showRemoveOption ? View.VISIBLE : View.GONE);
        binding.llUseCamera.setOnClickListener(v -> {
            dialog.dismiss();
            takePhoto();
        });
        binding.llPhotoLibrary.setOnClickListener(v -> {
            dialog.dismiss();
            // Picks from the device's image collection; the chosen URI arrives in the result
            // Intent.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    GALLERY_REQUEST_CODE);
        });
        binding.llRemovePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            removePhoto();
        });
        binding.llCancelDialog.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The camera writes the photo to a file of this app, shared with it through R.xml.file_path. */
    private void takePhoto() {
        // The current time in milliseconds gives each capture its own file name in the cache
        // directory.
        File photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared under it.
        cameraPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
        // The grant flags let the camera app write to, and read, this app's file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    public void removePhoto() {
        selectedPhotoUri = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves selectedPhotoUri as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera returns no data here; the photo is at the URI chosen before launch.
                selectedPhotoUri = cameraPhotoUri;
            } else if (requestCode == GALLERY_REQUEST_CODE && data != null) {
                // A gallery result without an Intent leaves selectedPhotoUri unchanged.
                selectedPhotoUri = data.getData();
            }
        }
    }
}
