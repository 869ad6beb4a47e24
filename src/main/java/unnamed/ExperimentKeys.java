/*
 * Holds eleven string switches, keyed experiment_id_1 to experiment_id_11, all sharing one
 * default. Because ExperimentParam.get returns its default and never reads the key, each switch
 * always yields that default.
 */
package unnamed;

/** The ads SDK's experiment-id switches. */
public final class ExperimentKeys {
    /**
     * The number in each key follows the field's ordinal name, so a new switch needs both a new
     * key and a new field kept in step.
     */
    public static final ExperimentParam<String> firstExperimentId = ExperimentParam.forString("experiment_id_1", "");
    public static final ExperimentParam<String> secondExperimentId = ExperimentParam.forString("experiment_id_2", "");
    public static final ExperimentParam<String> thirdExperimentId = ExperimentParam.forString("experiment_id_3", "");
    public static final ExperimentParam<String> fourthExperimentId = ExperimentParam.forString("experiment_id_4", "");
    public static final ExperimentParam<String> fifthExperimentId = ExperimentParam.forString("experiment_id_5", "");
    public static final ExperimentParam<String> sixthExperimentId = ExperimentParam.forString("experiment_id_6", "");
    public static final ExperimentParam<String> seventhExperimentId = ExperimentParam.forString("experiment_id_7", "");
    public static final ExperimentParam<String> eighthExperimentId = ExperimentParam.forString("experiment_id_8", "");
    public static final ExperimentParam<String> ninthExperimentId = ExperimentParam.forString("experiment_id_9", "");
    public static final ExperimentParam<String> tenthExperimentId = ExperimentParam.forString("experiment_id_10", "");
    public static final ExperimentParam<String> eleventhExperimentId = ExperimentParam.forString("experiment_id_11", "");

    /**
     * A private constructor keeps this a holder of constants that is never instantiated.
     */
    private ExperimentKeys() {
    }
}
