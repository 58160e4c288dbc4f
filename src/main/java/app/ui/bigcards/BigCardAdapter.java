/*
 * Shows one large card per CardItem in a RecyclerView. onCreateViewHolder inflates the big-card
 * layout, and onBindViewHolder loads the item's image URL into the ivPreview view with Glide,
 * behind a spinning placeholder. It then attaches a CardClickListener built from this adapter and
 * the bound position. The context and list are fixed at construction, while the click callback
 * field stays public for callers to assign later.
 */
package app.ui.bigcards;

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
import app.ui.categories.CardItem;

import java.util.ArrayList;

public final class BigCardAdapter extends RecyclerView.Adapter
{

    /**
     * Used both to scope each Glide request and to build every placeholder spinner.
     */
    public final Context context;
    /**
     * Holds the caller's list by reference, so later edits to that list are what getItemCount and
     * binding read.
     */
    public final ArrayList<CardItem> items;
    public OnItemClickListener onItemClickListener;


    public BigCardAdapter(Context context, ArrayList<CardItem> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so binding is never requested and items.get is never
        // reached through null.
        return (null != items ? items.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        CardViewHolder itemRowHolder = (CardViewHolder) holder;

        CardItem cardItem = items.get(position);

        // A new spinner is built on each bind. Its stroke width of 5 and radius of 30 are in
        // pixels, and SRC_IN makes the parsed colour replace the spinner's own colour.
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

        // The listener keeps the position from bind time together with this adapter, which carries
        // the public onItemClickListener for it to reach.
        itemRowHolder.itemView.setOnClickListener(new CardClickListener(this,position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card_big, null);
        return new CardViewHolder(v);
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder
    {
        public CardViewHolder(@NonNull View view)
        {
            super(view);

        }
    }
}
