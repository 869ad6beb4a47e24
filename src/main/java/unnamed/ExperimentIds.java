/*
 * Builds a new list of experiment IDs from a fixed set of parameters, keeping only the values that
 * are set. The list order follows the call order in collectExperimentIds, and a missing value
 * simply leaves no entry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExperimentIds {
    public static void addIfNotEmpty(List<String> list, ExperimentParam<String> param) {
        String value = param.get();
        // TextUtils.isEmpty is true for both null and "", so neither is ever added.
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    public static List<String> collectExperimentIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        // This parameter is created here with an empty default, so it adds an entry only when a
        // value has been set for that key.
        addIfNotEmpty(arrayList, ExperimentParam.forString("gad:dynamite_module:experiment_id", ""));
        addIfNotEmpty(arrayList, ExperimentKeys.firstExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.secondExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.thirdExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.fourthExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.fifthExperimentId);
        // The list order follows these calls and not the field names, so eleventhExperimentId
        // comes before sixthExperimentId.
        addIfNotEmpty(arrayList, ExperimentKeys.eleventhExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.sixthExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.seventhExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.eighthExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.ninthExperimentId);
        addIfNotEmpty(arrayList, ExperimentKeys.tenthExperimentId);
        return arrayList;
    }
}
