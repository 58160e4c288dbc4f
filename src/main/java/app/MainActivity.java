/*
 * Reads the category list from assets/categories.json on every create, then picks one of two
 * screens from the launching intent. With no "category" extra it lists every category through
 * CategoryAdapter, and a click on a row's view-all link or on one of its cards relaunches this
 * same activity with that row's index and the card position. With the extra it shows that
 * category's cards through BigCardAdapter, scrolled to the "card" extra, and a click toasts the
 * card's image URL.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.bigcards.BigCardAdapter;
import app.ui.categories.CardItem;
import app.ui.categories.CategoryAdapter;
import app.ui.categories.CategoryItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Shows the categories of assets/categories.json, or with the extra "category" that one's big cards.
 */
public final class MainActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        ArrayList<CategoryItem> categories = readCategories();
        // The default of -1 marks a launch without the extra, which selects the category list.
        int category = getIntent().getIntExtra("category", -1);
        if (category < 0)
        {
            CategoryAdapter adapter = new CategoryAdapter(this, categories);
            // The listener's id is the row's index in categories, so the relaunched activity can
            // use it directly with categories.get. A view-all click sends card -1.
            adapter.onViewAllClickListener = (id, position) -> startActivity(new Intent(this, MainActivity.class)
                    .putExtra("category", id).putExtra("card", position));
            recyclerView.setAdapter(adapter);
        } else
        {
            ArrayList<CardItem> cards = categories.get(category).cards;
            BigCardAdapter adapter = new BigCardAdapter(this, cards);
            adapter.onItemClickListener = position -> Toast.makeText(this, cards.get(position).imageUrl, Toast.LENGTH_SHORT).show();
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(getIntent().getIntExtra("card", -1));
        }
    }

    private ArrayList<CategoryItem> readCategories()
    {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        try (InputStream in = getAssets().open("categories.json"))
        {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject category = array.getJSONObject(i);
                JSONArray urls = category.getJSONArray("cards");
                ArrayList<CardItem> cards = new ArrayList<>();
                for (int j = 0; j < urls.length(); j++)
                {
                    cards.add(new CardItem(urls.getString(j)));
                }
                categories.add(new CategoryItem(category.getString("name"), cards));
            }
        } catch (IOException | JSONException e)
        {
            // A missing or malformed asset fails onCreate outright instead of showing a partial
            // list.
            throw new IllegalStateException("assets/categories.json cannot be read", e);
        }
        return categories;
    }
}
