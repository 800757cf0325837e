// Stand-in for PhotoPicker (me.iwf.photopicker) PhotoPreview: builder that opens PhotoPagerActivity;
// the list left after deletes comes back under PhotoPicker.KEY_SELECTED_PHOTOS with RESULT_OK.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_SHOW_DELETE = "show_delete";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDeleteButton = true;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            this.showDeleteButton = showDeleteButton;
            return this;
        }

        /**
         * Only an Activity can start the preview here. The library's builder also has an overload
         * that starts it from a Fragment.
         */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PhotoPagerActivity.class)
                    .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                    .putExtra(EXTRA_CURRENT_ITEM, currentItem)
                    .putExtra(EXTRA_SHOW_DELETE, showDeleteButton), REQUEST_CODE);
        }
    }
}
