/*
 * Binds the cards of one category into the two-row grid that CategoryAdapter places inside each
 * row. Each card gets its image URL loaded into the ivPreview view with Glide, behind a spinning
 * placeholder. Each card view also gets an ItemClickListener made from this adapter and the card's
 * index. Through that adapter the listener can reach the category id and the View all callback
 * handed down by CategoryAdapter.
 */
package app.ui.categories;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.instagram.feed.maker.storyart.creator.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class ItemCardAdapter extends RecyclerView.Adapter
{

    public final Context context;
    public final ArrayList<CardItem> items;
    /**
     * Holds the position of the owning category row in CategoryAdapter, not an index into items.
     */
    public final int id;
    /**
     * This is CategoryAdapter's callback as it stood when this row was bound, and it may be null.
     */
    public final CategoryAdapter.OnViewAllClickListener listener;


    public ItemCardAdapter(Context context, ArrayList<CardItem> items, int id, CategoryAdapter.OnViewAllClickListener listener)
    {
        this.context = context;
        this.items = items;
        this.id = id;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null card list counts as empty, so the grid shows nothing.
        return (null != items ? items.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i)
    {
        ItemCardViewHolder itemRowHolder = (ItemCardViewHolder) holder;

        CardItem cardItem = items.get(i);

        // A new spinner is built per card. Its stroke width of 5 and radius of 30 are in pixels,
        // and SRC_IN applies the parsed colour as its tint.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setColorFilter(Color.parseColor("#B5A40A"), PorterDuff.Mode.SRC_IN);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // Load the preview image, showing a spinner while it loads
        Glide.with(context)
                .load(cardItem.imageUrl)
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) itemRowHolder.itemView.findViewById(R.id.ivPreview));

        // Pairs this adapter, and with it the category id and listener, with the card index i from
        // bind time.
        itemRowHolder.itemView.setOnClickListener(new ItemClickListener(this,i));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        // Inflates the small-card layout, unlike the big-card layout that BigCardAdapter uses.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, null);
        return new ItemCardViewHolder(v);
    }

    public final class ItemCardViewHolder extends RecyclerView.ViewHolder
    {
        public ItemCardViewHolder(@NonNull View view)
        {
            super(view);
        }
    }
}
