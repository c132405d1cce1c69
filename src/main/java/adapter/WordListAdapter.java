/*
 * Feeds a ListView from a list of WordItem held by reference. getView inflates the platform's
 * two-line row only when no recycled row is passed in, then puts the English word in text1 and the
 * Telugu in text2. Changes to the list appear only after the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import model.WordItem;

/** Rows of the search list: the English word over its Telugu. */
public class WordListAdapter extends BaseAdapter {
    List<WordItem> words;
    Context context;

    public WordListAdapter(List<WordItem> words, Context context) {
        this.words = words;
        this.context = context;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a word only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout, so only a null convertView needs
        // inflating. attachToRoot is false because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        WordItem word = words.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(word.englishWord);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(word.translatedWord);
        return convertView;
    }
}
