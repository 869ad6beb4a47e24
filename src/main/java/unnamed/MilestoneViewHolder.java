/*
 * Holds the views of one milestone row and hands them, with the milestone data, to binding logic
 * in the base class. The constructor looks the views up once. bindMilestone resolves the
 * milestone's character info with lookupCharacter and passes it, the views and the listeners to
 * bindViews. clearState does nothing, because this holder keeps no per-bind state beyond its
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import net.lorbetix.write.R;

public final class MilestoneViewHolder extends MilestoneViewBase {
    public final TextView alphabet;
    public final View evolutionContainer;
    public final TextView otherScript;
    public final TextView timePeriod;
    public final TextView displayTitle;

    public MilestoneViewHolder(View viewGroup) {
        super(viewGroup);
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Only character_other_script is checked for null. The other four lookups are stored as
        // returned, so a layout without those ids leaves null fields that bindViews receives.
        View view = viewGroup.findViewById(R.id.character_other_script);
        Intrinsics.checkNotNullExpressionValue(view, "viewGroup.findViewById(R…d.character_other_script)");
        this.otherScript = (TextView) view;
        this.timePeriod = viewGroup.findViewById(R.id.time_period);
        this.displayTitle = viewGroup.findViewById(R.id.displayTitle);
        this.alphabet = viewGroup.findViewById(R.id.tv_alphabet);
        this.evolutionContainer = viewGroup.findViewById(R.id.evolution_container);
    }

    @Override
    public void clearState() {
    }

    @Override
    public void bindMilestone(MilestoneData milestone, boolean selected, FontRecord fontRecord, BillingProvider billingProvider, OpenLetterListener openLetterListener) {
        TextView otherScript;
        TextView alphabet;
        View evolutionContainer;
        TextView timePeriod;
        TextView displayTitle;
        Intrinsics.checkNotNullParameter(milestone, "milestone");
        Intrinsics.checkNotNullParameter(fontRecord, "fr");
        Intrinsics.checkNotNullParameter(billingProvider, "bp");
        Intrinsics.checkNotNullParameter(openLetterListener, "openLetterListener");
        // The same 0 goes to both lookupCharacter and bindViews, which keeps the looked-up info
        // consistent with what is bound.
        CharacterInfo info = lookupCharacter(milestone, 0);
        otherScript = this.otherScript;
        alphabet = this.alphabet;
        evolutionContainer = this.evolutionContainer;
        timePeriod = this.timePeriod;
        displayTitle = this.displayTitle;
        // selected and openLetterListener go straight through to bindViews, so selection display
        // and letter opening are handled there.
        bindViews(milestone, 0, otherScript, fontRecord, alphabet, info, evolutionContainer, billingProvider, selected, openLetterListener, timePeriod, displayTitle);
    }
}
