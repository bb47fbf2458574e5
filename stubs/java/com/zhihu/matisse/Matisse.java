/* Stand-in for Matisse (com.zhihu.matisse, the fork with forResult(ActivityResultLauncher, String)), which can't be had here: own code written from the app's calls. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the media picker: Matisse.from(activity or fragment).choose(types) gives the
 * SelectionCreator that launches the pick; obtainResult reads the chosen Uris out of the result
 * Intent.
 */
public final class Matisse {

    /** Extra under which a result Intent may carry the chosen Uris as an ArrayList. */
    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    /** maxSelectable of the last pick that was launched; obtainResult keeps to it. */
    static int lastMaxSelectable = Integer.MAX_VALUE;

    private Matisse() {
    }

    /** The picker runs as the system document picker, so the activity is only the caller. */
    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    /**
     * The Uris chosen, in order: from the selection extra if present, else from the Intent's
     * ClipData (multiple pick), else its data Uri; at most maxSelectable of them.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ArrayList<Uri> selection = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selection != null) {
            uris.addAll(selection);
        } else if (data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        while (uris.size() > lastMaxSelectable) {
            uris.remove(uris.size() - 1);
        }
        return uris;
    }
}
