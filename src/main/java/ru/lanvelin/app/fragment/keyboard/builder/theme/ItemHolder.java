/*
 * Shows one background image in a list row whose root view is cast to an ImageView, loading the
 * model's thumbnail with Picasso.
 */
package ru.lanvelin.app.fragment.keyboard.builder.theme;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ru.lanvelin.app.R;
import ru.lanvelin.app.picasso.RoundedCornersTransformation;
import ru.lanvelin.app.util.AppUtil;
import ru.lanvelin.app.view.recyclerview.RecyclerViewHolder;

public class ItemHolder extends RecyclerViewHolder<ImageModel> {

    public ItemHolder(ViewGroup parent, int viewType) {
        super(parent, viewType, R.layout.fragment_keyboard_themes_item);

    }

    @Override
    public void onBind(int position, ImageModel model) {
        // Picasso scales the thumbnail to the view, crops it centred and rounds its corners by 10
        // dp, converted to pixels for the device density; the cast needs the item layout's root
        // view to be an ImageView.
        Picasso.get().load(model.getThumbPath()).fit().centerCrop().transform(new RoundedCornersTransformation(AppUtil.dp2px(itemView.getContext(), 10.0F))).into((ImageView) itemView);
    }
}
