/*
 * Abstract binding for a song row in a list. It exposes the card and row layout and holds the
 * song, tab, position and action listener that the subclass binds. The alias setters at the end
 * forward to the abstract ones, so both sets of names reach the same state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.response.song.Song;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

public abstract class RowLatestBinding extends ViewDataBinding {

	public final CardView rootCard;

	public final LinearLayout rowLayout;
	/**
	 * Protected so that the subclass setters can write them and its click handler can read them.
	 */
	protected CategoryActionListener categoryListener;
	protected Integer selectedPosition;
	protected CategoryTab selectedItem;
	protected Song itemModel;

	protected RowLatestBinding(Object bindingComponent, View root, int localFieldCount
			, CardView rootCard
			, LinearLayout rowLayout
	) {
		super(bindingComponent, root, localFieldCount);
		this.rootCard = rootCard;
		this.rowLayout = rowLayout;
	}

	public abstract void setCategoryListener(CategoryActionListener listener);

	public abstract void setItem(Song item);

	public abstract void setSelection(CategoryTab selection);

	public abstract void setPosition(Integer position);

	/**
	 * The names CategoryAdapter binds every row with.
	 */
	public void setSong(Song song) {
		setItem(song);
	}

	public void setActionListener(CategoryActionListener listener) {
		setCategoryListener(listener);
	}

	/**
	 * There is no alias for setPosition, so the position is set only through that name.
	 */
	public void setCategoryTab(CategoryTab categoryTab) {
		setSelection(categoryTab);
	}
}
