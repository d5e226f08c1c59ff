/*
 * Recycler row that shows a non-interactive preview of one keyboard. It fills in the keyboard's
 * name, background tint and optional background image, and styles a few sample keys from the same
 * KeyboardInfo.
 */
package ru.lanvelin.app.fragment.keyboard;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.blankj.utilcode.util.StringUtils;
import com.squareup.picasso.Picasso;

import ru.lanvelin.app.R;
import ru.lanvelin.app.database.model.KeyboardInfo;
import ru.lanvelin.app.picasso.RoundedCornersTransformation;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.keyboard.key.core.KeyView;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolder extends RecyclerViewHolder<KeyboardInfo> {

    @BindView(R.id.preview)
    View preview;

    @BindView(R.id.name)
    AppCompatTextView nameView;

    @BindView(R.id.background_image)
    AppCompatImageView backgroundImageView;

    @BindViews({R.id.key_a, R.id.key_b, R.id.key_c, R.id.key_switch_abc})
    KeyView[] keys;

    public ItemHolder(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_keyboards_item);
    }

    /**
     * Every field is set on each bind, so a recycled holder shows nothing left over from its
     * earlier item.
     */
    @Override
    public void onBind(int position, KeyboardInfo model) {
        nameView.setText(model.getName());
        // The background color's hex value becomes a single-state tint list on the image view.
        backgroundImageView.setBackgroundTintList(ColorStateList.valueOf(model.getBackgroundColor().getHexColor()));
        if (!StringUtils.isEmpty(model.getBackgroundImagePath())) {
            // Picasso scales the image to fit, center-crops it and rounds only the top corners
            // with a 5 dp radius, converted to pixels for the current screen.
            Picasso.get()
                    .load(model.getBackgroundImagePath())
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(
                            AppUtil.dp2px(itemView.getContext(), 5.0F),
                            0,
                            RoundedCornersTransformation.CornerType.TOP))
                    .into(backgroundImageView);
        } else {
            // Without a path, any image left from a recycled row is cleared.
            backgroundImageView.setImageBitmap(null);
        }
        // Listeners are removed and click and focus are turned off, so the preview keys never
        // react to touch; applyKeyboardInfo then styles each key from the model.
        for (KeyView v : keys) {
            v.setOnClickListener(null);
            v.setOnTouchListener(null);
            v.setClickable(false);
            v.setFocusable(false);
            v.applyKeyboardInfo(model);
        }
    }
}
