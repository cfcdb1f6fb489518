/*
 * Full-screen, focusable popup that lists image folders over a translucent dark backdrop.
 * setFolders stores the list, hands it to the adapter and refreshes it. Tapping a row marks only
 * that folder as checked, scrolls to it and reports the folder with its position to the listener.
 * Tapping the image_folder_content area dismisses the popup; selecting a folder does not.
 */
package app.picker.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.epay.brick.picpick.ImageFolder;
import com.netease.epay.brick.picpick.R;

import java.util.List;

public class FolderPopupWindow extends PopupWindow {
    public Context context;
    public ListView folderList;
    public FolderAdapter folderAdapter;
    public OnFolderSelectedListener listener;
    public List<ImageFolder> folders;

    public FolderPopupWindow(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View outView = inflater.inflate(R.layout.epaypp_popup_window_image_folder, null, false);

        // itemClickListener is a field initialiser, which Java runs before this constructor body,
        // so it is already non-null here. The adapter starts with a null list and shows no rows
        // until setFolders.
        initView(outView);

        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(outView);
        // Semi-transparent black (alpha 0x90) fills the area around the list.
        setBackgroundDrawable(new ColorDrawable(0x90000000));
    }

    public final void initView(View outView) {
        folderAdapter = new FolderAdapter(context, null);

        folderList = (ListView) outView.findViewById(R.id.folder_list);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(itemClickListener);
        outView.findViewById(R.id.image_folder_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FolderPopupWindow.this.dismiss();
            }
        });
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The loop checks index i against the clicked position, leaving exactly one folder
            // checked. With a null list nothing is marked, but the listener is still told.
            if (folders != null) {
                for (int i = 0; i < folders.size(); i++) {
                    folders.get(i).setChecked(position == i);
                }
            }
            folderList.setSelection(position);
            if (listener != null) {
                // The folder reported is read from the list view's adapter at the clicked
                // position.
                listener.onFolderSelected((ImageFolder) parent.getAdapter().getItem(position), position);
            }
        }
    };

    public void setListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps its own reference as well as giving it to the adapter, because the click handler marks
     * checked state on this field.
     */
    public void setFolders(List<ImageFolder> folders) {
        this.folders = folders;
        this.folderAdapter.setFolders(folders);
        this.folderAdapter.notifyDataSetChanged();
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(ImageFolder folder, int pos);
    }
}
