/*
 * Abstract pager adapter in which subclasses create, destroy and match page objects, count pages,
 * and save and restore state. The base class owns a DataSetObservable through which observers are
 * registered and unregistered. Its default hooks give each page a width of 1.0, report -1 as the
 * position of any item and return no page title.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter {
    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract boolean isViewFromObject(View view, Object obj);
    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);
    public abstract Parcelable saveState();
    public abstract void setPrimaryItem(ViewGroup viewGroup, int i, Object obj);
    public abstract void startUpdate(ViewGroup viewGroup);
    public abstract int getCount();


    /**
     * Shared by registerDataSetObserver and unregisterDataSetObserver, and nothing in this class
     * notifies it.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.registerObserver(dataSetObserver);
    }

    public void setViewPagerObserver(DataSetObserver dataSetObserver) {
        synchronized (this) {
        }
    }
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.unregisterObserver(dataSetObserver);
    }

    public abstract void finishUpdate(ViewGroup viewGroup);


    public float getPageWidth(int i) {
        return 1.0f;
    }

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public int getItemPosition(Object obj) {
        // Returns -1 for every object, whatever is passed in.
        return -1;
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }
}
