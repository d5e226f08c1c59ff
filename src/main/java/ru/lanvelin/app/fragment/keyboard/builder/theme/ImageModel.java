/*
 * Holds one background image entry read from a JSON object: thumbnail path, full image path and
 * name, each read with optString, so a missing key gives an empty string.
 */
package ru.lanvelin.app.fragment.keyboard.builder.theme;

import org.json.JSONObject;

public class ImageModel {

    String thumbPath;

    String imagePath;

    String name;


    public ImageModel(JSONObject jsonObject) {
        thumbPath = jsonObject.optString("thumbPath");
        imagePath = jsonObject.optString("imagePath");
        name = jsonObject.optString("name");
        // optString returns a JSON null as the text "null", so a null thumbPath is turned into an
        // empty string here.
        if (thumbPath.equals("null")) {
            thumbPath = "";
        }
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }
}
