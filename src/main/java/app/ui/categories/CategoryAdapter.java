/*
 * Builds a vertical list of categories in which each row holds its own horizontally scrolling grid
 * of cards. Binding a row creates a new ItemCardAdapter from that category's cards. The row's
 * position is passed as the adapter's id, along with this adapter's onViewAllClickListener.
 * Binding also sets the category name, alternates the row background, and wires the View all label
 * to a ViewAllClickListener built from this adapter and the position.
 */
package app.ui.categories;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instagram.feed.maker.storyart.creator.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter
{

    public final Context context;
    public final ArrayList<CategoryItem> categories;
    /**
     * This value is read when each row is bound. Rows bound before it is assigned keep whatever it
     * held at that moment inside their ItemCardAdapter.
     */
    public OnViewAllClickListener onViewAllClickListener;


    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories)
    {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return (null != categories ? categories.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        CategoryViewHolder itemRowHolder = (CategoryViewHolder) holder;

        final ArrayList<CardItem> singleSectionItems = categories.get(position).cards;

        // A row adapter is rebuilt on every bind, so a recycled row never keeps the previous
        // category's cards. Passing the position as the id lets card clicks say which category
        // they came from.
        ItemCardAdapter itemListDataAdapter = new ItemCardAdapter(context, singleSectionItems, position,onViewAllClickListener);

        // Two-row horizontal grid of the category's cards
        ((RecyclerView) itemRowHolder.itemView.findViewById(R.id.recycler_view_list)).setHasFixedSize(true);
        ((RecyclerView) itemRowHolder.itemView.findViewById(R.id.recycler_view_list)).setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        ((RecyclerView) itemRowHolder.itemView.findViewById(R.id.recycler_view_list)).setAdapter(itemListDataAdapter);
        ((TextView) itemRowHolder.itemView.findViewById(R.id.tvCatName)).setText(categories.get(position).name);


        // Alternate row backgrounds
        if (position % 2 == 0)
        {
            itemRowHolder.itemView.findViewById(R.id.llMain).setBackgroundColor(Color.WHITE);
        } else
        {
            itemRowHolder.itemView.findViewById(R.id.llMain).setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        // The position is captured at bind time for the View all click.
        itemRowHolder.itemView.findViewById(R.id.tvViewAll).setOnClickListener(new ViewAllClickListener(this,position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null);
        return new CategoryViewHolder(v);
    }

    public interface OnViewAllClickListener
    {
        /**
         * The id is the category row's position, as CategoryAdapter passes it when it builds an
         * ItemCardAdapter.
         */
        void onViewAllClick(int id, int position);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public CategoryViewHolder(@NonNull View view)
        {
            super(view);
        }
    }


}
