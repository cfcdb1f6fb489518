/*
 * Shows device images in a grid grouped by folder, and lets the user switch folders through a
 * dropdown under the title bar. The grid is set up only after storage permission is granted. Then
 * a loader posts the folder list to the handler, which fills the dropdown and grid. The first cell
 * opens the camera screen, and any other cell opens a crop screen for that image. An image path
 * returned through a new intent is kept as the activity's result. When the activity is destroyed,
 * that path goes to PPHelper.
 */
package com.netease.epay.brick.picpick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.picker.gallery.FolderPopupWindow;
import app.picker.gallery.ImageAdapter;
import app.picker.gallery.ImagePickerCallback;
import app.picker.gallery.MediaLoaderCallbacks;
import app.picker.gallery.model.ImageResult;
import app.picker.gallery.presenter.ImagePresenter;
import app.picker.gallery.util.ImageUtils;
import app.picker.gallery.util.PermissionUtils;

import java.util.List;

public class ImagePickerActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Requested with request code 7, which onRequestPermissionsResult maps back to initViews or
     * finish.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    public ImagePresenter presenter;
    public TextView titleView;
    public FolderPopupWindow folderPopup;
    public ImageAdapter adapter;
    public GridView gridView;

    /**
     * Static, so the chosen folder index outlives this activity instance, and the next picker
     * opens on the same folder. The handler resets it to 0 when the new list is shorter.
     */
    public static int selectedIndex = 0;
    public View titleBar;
    public View backButton;

    /**
     * 1 for single mode, 2 otherwise, 0 when the extra is missing. It is forwarded to the photo
     * screen.
     */
    public int pageType = 0;
    public String imagePath;

    public ImagePresenter getPresenter() {
        return presenter;
    }

    /**
     * resultCode is used as the request code, and only an Activity context can receive a result.
     * Other contexts get a plain start, and their outcome arrives only through PPHelper's
     * callback.
     */
    public static void start(Context context, boolean single, int resultCode) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("extra_id_card_page_type", single ? 1 : 2);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, resultCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epaypp_activity_image_picker);
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("extra_id_card_page_type", 0);
        }
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        titleBar = findViewById(R.id.fl_title);
        gridView = findViewById(R.id.image_grid_list);
        // Without permission no adapter, popup or presenter exists yet. The grant answer arrives
        // in onRequestPermissionsResult under code 7.
        if (PermissionUtils.hasPermission(this, storagePermissions)) {
            initViews();
        } else {
            PermissionUtils.requestPermissions(this, storagePermissions, 7);
        }
    }

    /**
     * A non-empty path becomes the OK result. An empty or missing path finishes the picker without
     * setting a result, and imagePath then holds that empty or null value.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String path = intent.getStringExtra("extra_image_path");
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("extra_image_path", path);
            setResult(RESULT_OK, intent);
        }
        this.imagePath = path;
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the folder dropdown whenever the activity leaves the foreground.
        hidePopup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if storage permission was never granted. Nulling it also makes the
        // handler drop any late loader messages.
        if (presenter != null) {
            presenter.close();
            presenter = null;
        }
        // Runs on every destroy, so a registered callback receives null when no image came back.
        PPHelper.deliverResult(imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9: camera permission, 7: storage permission
        if (requestCode == 9) {
            // Only one permission is requested per code, so the first grant result decides.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        } else if (requestCode == 7) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initViews();
            } else {
                // Without storage access there is nothing to show, so a denial closes the picker.
                finish();
            }
        }
    }


    /**
     * The presenter and its handler must exist before bindListeners starts the loader. The handler
     * discards messages while presenter is null, so an earlier result would be lost.
     */
    private void initViews() {
        adapter = new ImageAdapter(this);
        gridView.setAdapter(adapter);
        folderPopup = new FolderPopupWindow(this);
        presenter = new ImagePresenter();
        presenter.setHandler(handler);
        bindListeners();
    }

    private void bindListeners() {
        // Loader id 0, with results posted back through the handler rather than returned here.
        getLoaderManager().initLoader(0, null, new MediaLoaderCallbacks(this, handler));
        titleView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the collapsed-state icon, which showPopup swaps out when opening.
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.epaypp_jianhao, 0);
            }
        });
        folderPopup.setListener(new FolderPopupWindow.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(ImageFolder folder, int position) {
                hidePopup();
                if (folder != null) {
                    // Remembered so that a later folder list from the loader reopens this same
                    // folder.
                    selectedIndex = position;
                    titleView.setText(folder.getTitle());
                    adapter.setImages(folder.getItems());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        gridView.setOnItemClickListener(itemClickListener);
    }

    public ImagePickerCallback loadCallback = new ImagePickerCallback() {
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ImageItem item = (ImageItem) parent.getAdapter().getItem(position);
            // the first grid cell opens the camera
            if (position == 0) {
                if (!PermissionUtils.hasPermission(ImagePickerActivity.this, Manifest.permission.CAMERA)) {
                    // Code 9 brings the user back to takePhoto once granted.
                    PermissionUtils.requestPermissions(ImagePickerActivity.this, new String[]{Manifest.permission.CAMERA}, 9);
                } else {
                    takePhoto();
                }
            } else {
                // Every cell after the first opens the crop screen with that image's full path.
                IDCropActivity.start(ImagePickerActivity.this, item.getPath());
            }

        }
    };

    /**
     * Created during field initialisation on the main thread, so messages are handled on that
     * thread. Code 100 carries the folder list and code 102 carries an ImageResult for the
     * presenter.
     */
    public Handler handler = new Handler() {

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (presenter == null) {
                return;
            }
            switch (msg.what) {
                case 100: {
                    // Ignores payloads that are not a List, since the unchecked cast below trusts
                    // the type.
                    if (!(msg.obj instanceof List)) {
                        break;
                    }
                    List<ImageFolder> folders = (List<ImageFolder>) msg.obj;
                    // Skips view updates when the activity is no longer active.
                    if (ImageUtils.isActive(ImagePickerActivity.this)) {
                        // The dropdown receives the list even when empty; the grid is then left
                        // untouched.
                        folderPopup.setFolders(folders);
                        if (folders.size() <= 0) {
                            break;
                        }
                        // For example, a saved index 3 against 2 folders falls back to folder 0.
                        if (selectedIndex >= folders.size()) {
                            selectedIndex = 0;
                        }

                        markSelection(folders, selectedIndex);
                        titleView.setText(folders.get(selectedIndex).getTitle());
                        adapter.setImages(folders.get(selectedIndex).getItems());
                        adapter.notifyDataSetChanged();
                        // The grid is made visible only once a folder's images have been set.
                        findViewById(R.id.image_grid_list).setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 102: {
                    if (msg.obj instanceof ImageResult) {
                        // Results of any other type are ignored.
                        presenter.handleResult((ImageResult) msg.obj);
                    }
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        if (v == titleView) {
            showPopup();
        } else if (v == backButton) {
            finish();
        }
    }

    /**
     * Opens only if not already showing, anchored 1 px below the title bar and sized to its
     * content.
     */
    private void showPopup() {
        if (folderPopup == null || !folderPopup.isShowing()) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.epaypp_jiahao, 0);
            folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            folderPopup.showAsDropDown(titleBar, 0, 1);
        }

    }


    private void hidePopup() {
        if (folderPopup != null && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }
    }

    private void takePhoto() {
        IDTakePhotoActivity.start(this, pageType);
    }

    /**
     * Checks exactly the folder at position and unchecks the rest, skipping null entries. For
     * example, position 1 in three folders leaves only the second one checked.
     */
    private void markSelection(List<ImageFolder> folders, int position) {
        int length = folders.size();
        for (int i = 0; i < length; i++) {
            ImageFolder folder = folders.get(i);
            if (folder != null) {
                folder.setChecked(position == i);
            }
        }
    }

}
