/*
 * Holds the views of a song row and the variables bound into them: the constructor keeps five view
 * references, and RowMusicBindingImpl fills the protected fields through the abstract setters,
 * then reads them in its binding pass and at click time. setSong, setActionListener and
 * setCategoryTab only delegate to setRingtone, setSelectionListener and setHeaderListener, so
 * either name reaches the same field and dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryActionListener;
import biz.brimenix.ringtone.ui.activity.main.fragments.home.category.tab.CategoryTab;

/**
 * Same variables as the ringtone row but with no more icon; the CategoryTab is stored in
 * categoryItemListener.
 */
public abstract class RowMusicBinding extends ViewDataBinding {
  /**
   * Drives the title, artist, thumbnail and icon visibilities in the binding pass; when null, both
   * texts are set to null and the default visibilities apply.
   */
  protected app.model.response.song.Song item;

  /**
   * Favourite-icon clicks call its onItemClicked and play-icon clicks call its onItemLongClicked;
   * while it is null those clicks do nothing.
   */
  protected biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener itemListener;

  protected CategoryTab categoryItemListener;

  /**
   * No view shows this value; it is only handed to the selection listener when the row is clicked.
   */
  protected Integer position;

  /**
   * Called with the song, position and tab on a click of the row's root layout; when it is null,
   * root clicks are ignored.
   */
  protected CategoryActionListener categoryListener;

  public final CardView cardView;

  public final ImageView favoriteIcon;

  public final ImageView playIcon;

  public final ImageView thumbnail;

  public final ProgressBar progressBar;

  /**
   * thumbnailContainer is accepted but not kept as a field.
   */
  protected RowMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView favoriteIcon, ImageView playIcon, ImageView thumbnail,
      ProgressBar progressBar, LinearLayout thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.favoriteIcon = favoriteIcon;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
  }

  public abstract void setRingtone(app.model.response.song.Song item);

  public abstract void setItemListener(biz.brimenix.ringtone.ui.activity.main.fragments.home.category.listener.CategoryItemListener categoryItemListener);

  /**
   * The CategoryTab set here lands in categoryItemListener.
   */
  public abstract void setHeaderListener(CategoryTab categoryTab);

  public abstract void setPosition(Integer position);

  public abstract void setSelectionListener(
      CategoryActionListener categoryActionListener);

  /**
   * The names CategoryAdapter binds every row with.
   */
  public void setSong(app.model.response.song.Song song) {
    setRingtone(song);
  }

  public void setActionListener(CategoryActionListener listener) {
    setSelectionListener(listener);
  }

  public void setCategoryTab(CategoryTab categoryTab) {
    setHeaderListener(categoryTab);
  }
}
