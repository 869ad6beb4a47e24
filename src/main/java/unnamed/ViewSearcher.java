package unnamed;

import android.view.View;

/**
 * Finds views whose edges relate to the source's reference range in the ways a flag mask allows.
 * One SearchState is reused across calls, so calls on one instance must not overlap.
 */
public class ViewSearcher
{
    public final ViewSource source;
    public SearchState state;

    public static class SearchState
    {
        public int flags = 0;

        public int refStart;
        public int refEnd;

        public int viewStart;
        public int viewEnd;

        public void addFlag(int flag)
        {
            flags |= flag;
        }

        // Each group of flag bits lists the accepted results of one edge comparison.
        public boolean matches()
        {
            // Bits 0-2 compare viewStart with refStart, 4-6 viewStart with refEnd, 8-10 viewEnd
            // with refStart, and 12-14 viewEnd with refEnd. A group with no bits set adds no
            // constraint, so flags of 0 match everything.
            if ((flags & 0x0007) != 0 &&
                    (flags & compareEdges(viewStart, refStart) << 0) == 0)
                return false;

            if ((flags & 0x0070) != 0 &&
                    (flags & compareEdges(viewStart, refEnd) << 4) == 0)
                return false;

            if ((flags & 0x0700) != 0 &&
                    (flags & compareEdges(viewEnd, refStart) << 8) == 0)
                return false;

            if ((flags & 0x7000) != 0 &&
                    (flags & compareEdges(viewEnd, refEnd) << 12) == 0)
                return false;

            return true;
        }

        /**
         * Returns 1 for greater, 2 for equal and 4 for less, which lines up with a flag group once
         * shifted. For example 0x0003 accepts viewStart >= refStart, and 0x0005 accepts any
         * viewStart other than refStart.
         */
        public int compareEdges(int viewEdge, int refEdge)
        {
            if (viewEdge > refEdge)
                return 1;
            else if (viewEdge == refEdge)
                return 2;
            else
                return 4;
        }

        public void reset()
        {
            flags = 0;
        }

        public void setBounds(int refStart, int refEnd, int viewStart, int viewEnd)
        {
            this.refStart = refStart;
            this.refEnd = refEnd;
            this.viewStart = viewStart;
            this.viewEnd = viewEnd;
        }
    }

    public interface ViewSource
    {

		int getViewEnd(View view);

		int getViewStart(View view);

		View getViewAt(int index);

		int getStart();

		int getEnd();

    }



    public ViewSearcher(ViewSource source)
    {
        this.source = source;
        state = new SearchState();
    }

    /**
     * Searches the views from start towards end, in whichever direction end lies.
     * @param start          Index where to start the search
     * @param end            Index where to stop the search (exclusive)
     * @param exactFlags     Flags a view must match to be returned at once
     * @param outsideFlags   Flags a view must match to be kept as a fallback
     * @return               The first view matching exactFlags, else the last view matching outsideFlags, or null.
     */
    public View findView(int start, int end, int exactFlags, int outsideFlags)
    {
        int refStart = source.getStart();
        int refEnd = source.getEnd();
        View bestView = null;
        int childIndexDelta = end > start
                ? 1
                : -1;

        // end is exclusive and i steps by one toward it, so start == end checks no view and
        // returns null.
        for (int i = start; i != end; i += childIndexDelta)
        {
            View child = source.getViewAt(i);
            int childStart = source.getViewStart(child);
            int childEnd = source.getViewEnd(child);

            state.setBounds(refStart, refEnd, childStart, childEnd);

            if (exactFlags != 0)
            {
                // Reset first because addFlag ORs into the existing flags.
                state.reset();
                state.addFlag(exactFlags);

                if (state.matches())
                    return child;
            }

            if (outsideFlags != 0)
            {
                state.reset();
                state.addFlag(outsideFlags);

                // Later matches overwrite earlier ones, so the fallback is the last match in
                // search order.
                if (state.matches())
                    bestView = child;
            }
        }

        return bestView;
    }

    public boolean matchesView(View view, int flags)
    {
        state.setBounds(
                source.getStart(),
                source.getEnd(),
                source.getViewStart(view),
                source.getViewEnd(view));

        // A zero mask returns false here, unlike matches(), which accepts everything when no bits
        // are set.
        if (flags != 0)
        {
            state.reset();
            state.addFlag(flags);

            return state.matches();
        }

        return false;
    }
}
