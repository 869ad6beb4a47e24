/*
 * Builds a fixed catalogue of Phone objects, one per public static final field, all created once
 * in a static initializer when the class is first used. Each Phone gets a symbol string, an int of
 * flags and a base Feature. The base is either a Phoneme constant, a PhonemeCombo of two parts, or
 * a Phone assigned earlier in the same block, so phones form chains that end at a Phoneme or a
 * combo. A few entries come from PhoneVariants helpers rather than from the phone factory. The
 * getters only hand back the field values, so callers get the same instances whether they read a
 * field or call its getter.
 */
package unnamed;

/**
 * Holds only static state and declares no constructor, so nothing here depends on an instance;
 * every Phone is reached through a field, a getter or the phone factory.
 */
public final class PhoneSymbols {
	/**
	 * Every field below is a blank final, so the static block must assign each exactly once;
	 * leaving one out or assigning it twice stops compilation.
	 */
	public static final Phone rhoticSchwa;
	public static final Phone rhoticStressedSchwa;
	public static final Phone retroflexTrill;
	public static final Phone nasalOpenFrontVowel;
	public static final Phone nasalCloseMidFrontVowel;
	public static final Phone nasalOpenMidBackVowel;
	public static final Phone centralOpenVowel;
	public static final Phone openBackRoundedVowel;
	public static final Phone centralizedOpenBackRoundedVowel;
	public static final Phone closeMidFrontRoundedVowel;
	public static final Phone palatalLateralApproximant;
	public static final Phone voicelessVelarLateralApproximant;
	public static final Phone velarLateralApproximant;
	public static final Phone retractedVelarLateralApproximant;
	public static final Phone alveolarLateralFlap;
	public static final Phone voicelessUvularStop;
	public static final Phone voicelessUvularFricative;
	public static final Phone openMidBackUnroundedVowel;
	public static final Phone voicedVelarStop;
	public static final Phone nearCloseFrontUnroundedVowel;
	public static final Phone voicedBilabialStop;
	public static final Phone voicedAlveolarStop;
	public static final Phone voicedPostalveolarFricative;
	public static final Phone nearOpenFrontVowel;
	public static final Phone openFrontRoundedVowel;
	public static final Phone nearOpenCentralVowel;
	public static final Phone voicelessLateralFricative;
	public static final Phone voicelessPharyngealFricative;
	public static final Phone voicelessBilabialFricative;
	public static final Phone voicelessPostalveolarAffricate;
	public static final Phone voicelessAlveolopalatalAffricate;
	public static final Phone voicelessPalatalStop;
	public static final Phone voicelessLabiovelarFricative;
	public static final Phone labializedGlottalFricative;
	public static final Phone labializedVelarStop;
	public static final Phone labializedAlveolarStop;
	public static final Phone labializedVoicedVelarStop;
	public static final Phone aspiratedPalatalStop;
	public static final Phone aspiratedBilabialStop;
	public static final Phone aspiratedAlveolarStop;
	public static final Phone aspiratedVelarStop;
	public static final Phone voicelessAlveolarApproximant;
	public static final Phone uvularTrill;
	public static final Phone voicelessUvularTrill;
	public static final Phone voicedPharyngealFricative;
	public static final Phone alveolarTap;
	public static final Phone voicelessAlveolarTap;
	public static final Phone retroflexApproximant;
	public static final Phone voicelessRetroflexApproximant;
	public static final Phone voicelessLabiodentalStop;
	public static final Phone voicedLabiodentalStop;
	public static final Phone voicelessLinguolabialStop;
	public static final Phone voicedLinguolabialStop;
	public static final Phone linguolabialTap;
	public static final Phone voicedGlottalFricative;
	public static final Phone loweredGlottalStop;
	public static final Phone voicedLabiodentalFricative;
	public static final Phone voicedDentalFricative;
	public static final Phone ejectiveVelarStop;
	public static final Phone ejectiveBilabialStop;
	public static final Phone ejectiveAlveolarStop;
	public static final Phone ejectiveRetroflexStop;
	public static final Phone ejectiveUvularStop;
	public static final Phone voicedUvularFricative;
	public static final Phone voicelessAlveolopalatalFricative;
	public static final Phone voicedAlveolopalatalFricative;
	public static final Phone voicelessBilabialNasal;
	public static final Phone labiodentalNasal;
	public static final Phone closeBackUnroundedVowel;
	public static final Phone linguolabialNasal;
	public static final Phone voicedVelarFricative;
	public static final Phone voicelessRetroflexFricative;
	public static final Phone voicedRetroflexFricative;
	public static final Phone voicelessLinguolabialFricative;
	public static final Phone voicedLinguolabialFricative;
	public static final Phone voicedBilabialFricative;
	public static final Phone uvularNasal;
	public static final Phone retractedVoicelessDentalFricative;
	public static final Phone retractedVoicedDentalFricative;
	public static final Phone raisedPostalveolarApproximant;
	public static final Phone voicelessRaisedPostalveolarApproximant;
	public static final Phone raisedRetroflexApproximant;
	public static final Phone voicelessAlveolarLateralApproximant;
	public static final Phone voicelessLabiodentalApproximant;
	public static final Phone labiodentalApproximant;
	public static final Phone velarApproximant;
	public static final Phone voicelessVelarApproximant;
	public static final Phone voicelessAlveolarNasal;
	public static final Phone retroflexNasal;
	public static final Phone voicelessRetroflexNasal;
	public static final Phone palatalNasal;
	public static final Phone voicelessPalatalNasal;
	public static final Phone voicelessVelarNasal;
	public static final Phone voicelessRetroflexStop;
	public static final Phone voicedRetroflexStop;
	public static final Phone voicedUvularStop;
	public static final Phone voicedEpiglottalFricative;
	public static final Phone voicelessEpiglottalFricative;
	public static final Phone retroflexFlap;
	public static final Phone voicelessRetroflexFlap;
	public static final Phone voicelessRetroflexTrill;
	public static final Phone voicelessAlveolarTrill;
	public static final Phone bilabialTrill;
	public static final Phone voicelessBilabialTrill;
	public static final Phone epiglottalFlap;
	public static final Phone epiglottalStop;
	public static final Phone uvularFlap;
	public static final Phone voicedLateralFricative;
	public static final Phone voicelessRetroflexLateralFricative;
	public static final Phone voicelessRetroflexLateralApproximant;
	public static final Phone retroflexLateralApproximant;
	public static final Phone voicelessPalatalLateralApproximant;
	public static final Phone voicelessPalatalLateralFricative;
	public static final Phone voicedPalatalLateralFricative;
	public static final Phone voicelessVelarLateralFricative;
	public static final Phone voicedVelarLateralFricative;
	public static final Phone retroflexLateralFlap;
	public static final Phone palatalLateralFlap;
	public static final Phone velarLateralFlap;
	public static final Phone midBackRoundedVowel;
	public static final Phone closeCentralRoundedVowel;
	public static final Phone centralizedCloseBackUnroundedVowel;
	public static final Phone centralizedNearCloseBackRoundedVowel;
	public static final Phone closeCentralUnroundedVowel;
	public static final Phone closeMidCentralRoundedVowel;
	public static final Phone midFrontUnroundedVowel;
	public static final Phone midFrontRoundedVowel;
	public static final Phone openMidFrontRoundedVowel;
	public static final Phone openMidCentralUnroundedVowel;
	public static final Phone openMidCentralRoundedVowel;
	public static final Phone closeMidCentralUnroundedVowel;
	public static final Phone centralizedNearCloseFrontUnroundedVowel;
	public static final Phone nearCloseFrontRoundedVowel;
	public static final Phone midBackUnroundedVowel;
	public static final Phone closeMidBackUnroundedVowel;
	public static final Phone voicedPostalveolarAffricate;
	public static final Phone voicedPalatalStop;
	public static final Phone voicelessPalatalFricative;

	static {
		// The local aliases below only rename Phoneme constants for the static block; they do not
		// create anything new, and several of them name the same constant twice.
		Phoneme midCentralVowel = Phoneme.AX_Mid_central_vowel;
		// This and the next five assignments call the four-argument Phone constructor directly, so
		// they are the only entries in this block that carry a description string; everything made
		// through phone() has none.
		rhoticSchwa = new Phone("\u025a", midCentralVowel, 12583078, "r-colored schwa");
		// Carries the same description text and base as rhoticSchwa, so code that tells these two
		// apart must rely on the symbol or the flag value, not the description.
		rhoticStressedSchwa = new Phone("\u025d", midCentralVowel, 12582982, "r-colored schwa");
		// Uses Phoneme.r_Alveolar_trill directly; the locals alveolarTrill and trill declared
		// further down name the same constant, so this phone and uvularTrill, alveolarTap and the
		// others share one base.
		retroflexTrill = new Phone("\u027d\u027d", Phoneme.r_Alveolar_trill, 279, "Retroflex trill");
		nasalOpenFrontVowel = new Phone("\u0251\u0303", midCentralVowel, 7340128, "Nasal open front unrounded vowel");
		// Kept in a local because it serves as the base both here and for
		// nearCloseFrontUnroundedVowel further down.
		Phoneme closeMidFrontVowel = Phoneme.e_Close_mid_front_unrounded_vowel;
		nasalCloseMidFrontVowel = new Phone("e\u0303", closeMidFrontVowel, 7340064,
				"Nasal close-mid front unrounded vowel");
		nasalOpenMidBackVowel = new Phone("\u0254\u0303", Phoneme.oh_Open_mid_back_rounded_vowel, 7340106,
				"Nasal open-mid back rounded vowel");
		// Both phones built on this local share one Phoneme base; centralizedOpenBackRoundedVowel
		// then builds on the second of them rather than on the Phoneme.
		Phoneme openBackVowel = Phoneme.ah_Open_back_unrounded_vowel;
		centralOpenVowel = phone("a\u0308", openBackVowel, 100);
		openBackRoundedVowel = phone("\u0252", openBackVowel, 106);
		// Its base is the Phone assigned on the line above, so the chain runs
		// centralizedOpenBackRoundedVowel, then openBackRoundedVowel, then
		// Phoneme.ah_Open_back_unrounded_vowel; this line must stay below that assignment or the
		// blank final is read before it is set.
		centralizedOpenBackRoundedVowel = phone("\u0252\u0308", openBackRoundedVowel, 102);
		// Later vowels build on this phone in a chain: midFrontRoundedVowel and
		// closeMidCentralRoundedVowel use it directly, and openMidFrontRoundedVowel and
		// openMidCentralRoundedVowel reach it through midFrontRoundedVowel.
		closeMidFrontRoundedVowel = phone("\u00f8", Phoneme.uh_Near_close_near_back_rounded_vowel, 34);
		Phoneme palatalApproximant = Phoneme.j_Palatal_approximant;
		// Serves as the base of retractedVelarLateralApproximant a few lines down, so it must be
		// assigned before that line.
		palatalLateralApproximant = phone("\u028e", palatalApproximant, 923);
		voicelessVelarLateralApproximant = phone("\u029f\u0325", palatalApproximant, 925);
		// Used both as a plain base and as the second part of the PhonemeCombo values passed to
		// PhoneVariants.labialized below.
		Phoneme labioVelarApproximant = Phoneme.w_voicedLabioVelarApproximant;
		velarLateralApproximant = phone("\u029f", labioVelarApproximant, 927);
		// Derived from a Phone, not a Phoneme, so its chain is two phones deep before it reaches
		// palatalApproximant.
		retractedVelarLateralApproximant = phone("\u029f\u0320", palatalLateralApproximant, 931);
		alveolarLateralFlap = phone("\u027a", Phoneme.l_Alveolar_lateral_approximant, 1423);
		// The same constant is also used by name at the ejectiveVelarStop line, so phones built
		// either way share one base.
		Phoneme voicelessVelarStop = Phoneme.k_Voiceless_velar_stop;
		voicelessUvularStop = phone("q", voicelessVelarStop, 33);
		voicelessUvularFricative = phone("\u03c7", Phoneme.x_voicelessVelarFricative, 545);
		openMidBackUnroundedVowel = phone("\u028c", midCentralVowel, 72);
		// The voiced stop is built on the voiceless velar Phoneme; it is then reused as a base by
		// voicedVelarFricative and voicedUvularStop and as a combo part in
		// labializedVoicedVelarStop, so those must follow this line.
		voicedVelarStop = phone("\u0261", voicelessVelarStop, 31);
		nearCloseFrontUnroundedVowel = phone("\u026a", closeMidFrontVowel, 128);
		Phoneme voicelessBilabialStop = Phoneme.p_Voiceless_bilabial_stop;
		voicedBilabialStop = phone("b", voicelessBilabialStop, 3);
		Phoneme voicelessAlveolarStop = Phoneme.t_Voiceless_alveolar_stop;
		voicedAlveolarStop = phone("d", voicelessAlveolarStop, 15);
		// Shared by the voiced postalveolar fricative, the voiceless lateral fricative and the
		// affricate combo below; the same constant is also named directly for
		// voicelessAlveolopalatalFricative and voicelessRetroflexLateralFricative.
		Phoneme voicelessPostalveolarSibilant = Phoneme.sh_Voiceless_palato_alveolar_sibilant;
		voicedPostalveolarFricative = phone("\u0292", voicelessPostalveolarSibilant, 1299);
		Phoneme openMidFrontVowel = Phoneme.epsilon_Open_mid_front_unrounded_vowel;
		nearOpenFrontVowel = phone("\u00e6", openMidFrontVowel, 192);
		// Builds on nearOpenFrontVowel from the line above instead of on the Phoneme, so it
		// reaches openMidFrontVowel only through that phone.
		openFrontRoundedVowel = phone("\u0276", nearOpenFrontVowel, 98);
		nearOpenCentralVowel = phone("\u0250", openMidFrontVowel, 452);
		voicelessLateralFricative = phone("\u026c", voicelessPostalveolarSibilant, 653);
		Phoneme voicelessGlottalFricative = Phoneme.h_Voiceless_glottal_fricative;
		voicelessPharyngealFricative = phone("\u0127", voicelessGlottalFricative, 549);
		Phoneme voicelessLabiodentalFricative = Phoneme.f_Voiceless_labiodental_fricative;
		voicelessBilabialFricative = phone("\u0278", voicelessLabiodentalFricative, 513);
		// The base here is a PhonemeCombo made from a name and two Phonemes, so this phone does
		// not reduce to a single Phoneme.
		voicelessPostalveolarAffricate = phone("\u02a7",
				new PhonemeCombo("Voiceless_postalveolar_affricate", voicelessAlveolarStop,
						voicelessPostalveolarSibilant), 1553);
		// Derives from the affricate above, so the chain is this phone, then
		// voicelessPostalveolarAffricate, then the combo of the alveolar stop and the postalveolar
		// sibilant.
		voicelessAlveolopalatalAffricate = phone("\u02a8", voicelessPostalveolarAffricate, 1617);
		// voicelessPalatalStop also ends at that combo; it is later the base of
		// voicelessPalatalFricative and of the aspirated palatal stop.
		voicelessPalatalStop = phone("c", voicelessPostalveolarAffricate, 25);
		// Assigned before the labialization calls because labializedGlottalFricative passes this
		// phone as its second argument.
		voicelessLabiovelarFricative = phone("\u028d", labioVelarApproximant, 813);
		// The second argument pairs the base with a labial sound. For the glottal fricative it is
		// the labiovelar fricative phone assigned just above. For the stops it is a new
		// PhonemeCombo of the stop and labioVelarApproximant.
		labializedGlottalFricative = PhoneVariants.labialized(voicelessGlottalFricative, voicelessLabiovelarFricative);
		labializedVelarStop = PhoneVariants.labialized(voicelessVelarStop,
				new PhonemeCombo("https___en.wikipedia.org_wiki_Labialization#Stops", voicelessVelarStop,
						labioVelarApproximant));
		// This is the only PhonemeCombo in the file built with a null name; the two neighbouring
		// combos receive label strings.
		labializedAlveolarStop = PhoneVariants.labialized(voicelessAlveolarStop,
				new PhonemeCombo(null, voicelessAlveolarStop, labioVelarApproximant));
		labializedVoicedVelarStop = PhoneVariants.labialized(voicedVelarStop,
				new PhonemeCombo("https___en.wikipedia.org_wiki_Labialization#Stops (1)", voicedVelarStop,
						labioVelarApproximant));
		// Each aspirated call passes a base and a label string, and the four labels differ from
		// one another. Only this call's base is a Phone; the other three pass Phonemes.
		aspiratedPalatalStop = PhoneVariants.aspirated(voicelessPalatalStop, "c_Aspirated_consonant");
		aspiratedBilabialStop = PhoneVariants.aspirated(voicelessBilabialStop, "Aspirated_consonant");
		aspiratedAlveolarStop = PhoneVariants.aspirated(voicelessAlveolarStop, "Aspirated_consonant (1)");
		aspiratedVelarStop = PhoneVariants.aspirated(voicelessVelarStop, "Aspirated_consonant (2)");
		// Shared by voicelessAlveolarApproximant, retroflexApproximant and
		// voicelessRetroflexApproximant; raisedPostalveolarApproximant names the same constant
		// directly.
		Phoneme alveolarApproximant = Phoneme.urr_Alveolar_approximant;
		voicelessAlveolarApproximant = phone("\u0279\u0325", alveolarApproximant, 781);
		Phoneme alveolarTrill = Phoneme.r_Alveolar_trill;
		uvularTrill = phone("\u0280", alveolarTrill, 291);
		// Built on uvularTrill from the previous line, not on the trill Phoneme, so it reaches
		// alveolarTrill through that phone.
		voicelessUvularTrill = phone("\u0280\u0325", uvularTrill, 289);
		voicedPharyngealFricative = phone("\u0295", alveolarTrill, 551);
		alveolarTap = phone("\u027e", alveolarTrill, 399);
		// Built on alveolarTap; retroflexFlap further down also builds on alveolarTap, and
		// voicelessRetroflexFlap on retroflexFlap, so the tap must be assigned before all three.
		voicelessAlveolarTap = phone("\u027e\u0325", alveolarTap, 397);
		retroflexApproximant = phone("\u027b", alveolarApproximant, 791);
		voicelessRetroflexApproximant = phone("\u027b\u030a", alveolarApproximant, 789);
		voicelessLabiodentalStop = phone("p\u032a", voicelessBilabialStop, 5);
		// Uses voicedBilabialStop as its base, so the voiced labiodental stop reaches the
		// voiceless bilabial Phoneme through one phone.
		voicedLabiodentalStop = phone("b\u032a", voicedBilabialStop, 7);
		voicelessLinguolabialStop = phone("t\u033c", voicelessAlveolarStop, 65);
		voicedLinguolabialStop = phone("d\u033c", voicedAlveolarStop, 67);
		// Three levels deep: linguolabialTap is based on voicedLinguolabialStop, which is based on
		// voicedAlveolarStop, which is based on the voiceless alveolar stop Phoneme.
		linguolabialTap = phone("\u027e\u033c", voicedLinguolabialStop, 451);
		voicedGlottalFricative = phone("\u0266", voicelessGlottalFricative, 555);
		loweredGlottalStop = phone("\u0294\u031e", Phoneme.ahgh_glottal_stop, 268436265);
		voicedLabiodentalFricative = phone("v", voicelessLabiodentalFricative, 519);
		Phoneme voicelessDentalFricative = Phoneme.th_Voiceless_dental_fricative;
		voicedDentalFricative = phone("\u00f0", voicelessDentalFricative, 523);
		// Phoneme.k_Voiceless_velar_stop is the same constant held in voicelessVelarStop, so this
		// ejective shares its base with voicedVelarStop and voicelessUvularStop.
		ejectiveVelarStop = phone("k\u02bc", Phoneme.k_Voiceless_velar_stop, 6173);
		ejectiveBilabialStop = phone("p\u02bc", voicelessBilabialStop, 6145);
		ejectiveAlveolarStop = phone("t\u02bc", voicelessAlveolarStop, 6157);
		// Builds on the ejective alveolar stop from the line above rather than on a Phoneme, and
		// ejectiveUvularStop likewise builds on voicelessUvularStop.
		ejectiveRetroflexStop = phone("\u0288\u02bc", ejectiveAlveolarStop, 6165);
		ejectiveUvularStop = phone("q\u02bc", voicelessUvularStop, 6177);
		voicedUvularFricative = phone("\u0281", voicelessUvularFricative, 547);
		// Names the same constant as voicelessPostalveolarSibilant; voicedAlveolopalatalFricative
		// on the next line instead builds on voicedPostalveolarFricative.
		voicelessAlveolopalatalFricative = phone("\u0255", Phoneme.sh_Voiceless_palato_alveolar_sibilant, 1361);
		voicedAlveolopalatalFricative = phone("\u0291", voicedPostalveolarFricative, 1363);
		Phoneme bilabialNasal = Phoneme.m_Bilabial_nasal;
		voicelessBilabialNasal = phone("m\u0325", bilabialNasal, 129);
		labiodentalNasal = phone("\u0271", bilabialNasal, 135);
		closeBackUnroundedVowel = phone("\u026f", Phoneme.u_Close_back_rounded_vowel, 8);
		linguolabialNasal = phone("n\u033c", bilabialNasal, 195);
		// Builds on voicedVelarStop; velarApproximant, voicelessVelarApproximant and
		// voicedVelarLateralFricative all build on this fricative, so it must precede them.
		voicedVelarFricative = phone("\u0263", voicedVelarStop, 543);
		voicelessRetroflexFricative = phone("\u0282", Phoneme.s_Voiceless_alveolar_fricative, 1301);
		voicedRetroflexFricative = phone("\u0290", Phoneme.z_Voiced_alveolar_sibilant, 1303);
		voicelessLinguolabialFricative = phone("\u03b8\u033c", voicelessDentalFricative, 577);
		voicedLinguolabialFricative = phone("\u00f0\u033c", voicedDentalFricative, 579);
		// Based on voicedLabiodentalFricative; labiodentalApproximant further down uses the same
		// base.
		voicedBilabialFricative = phone("\u03b2", voicedLabiodentalFricative, 515);
		Phoneme velarNasal = Phoneme.ng_Velar_nasal;
		uvularNasal = phone("\u0274", velarNasal, 163);
		retractedVoicelessDentalFricative = phone("\u03b8\u0320", voicelessDentalFricative, 525);
		retractedVoicedDentalFricative = phone("\u00f0\u0320", voicedDentalFricative, 527);
		// Phoneme.urr_Alveolar_approximant is the same constant as the local alveolarApproximant;
		// the voiceless and retroflex raised forms then chain off phones rather than the Phoneme.
		raisedPostalveolarApproximant = phone("\u0279\u0320\u02d4", Phoneme.urr_Alveolar_approximant, 531);
		voicelessRaisedPostalveolarApproximant = phone("\u0279\u0320\u030a\u02d4", raisedPostalveolarApproximant, 529);
		raisedRetroflexApproximant = phone("\u027b\u02d4", retroflexApproximant, 535);
		Phoneme alveolarLateralApproximant = Phoneme.l_Alveolar_lateral_approximant;
		voicelessAlveolarLateralApproximant = phone("l\u0325", alveolarLateralApproximant, 909);
		// Phoneme.f_Voiceless_labiodental_fricative is the same constant as the local
		// voicelessLabiodentalFricative.
		voicelessLabiodentalApproximant = phone("\u028b\u0325", Phoneme.f_Voiceless_labiodental_fricative, 773);
		labiodentalApproximant = phone("\u028b", voicedLabiodentalFricative, 775);
		velarApproximant = phone("\u0270", voicedVelarFricative, 799);
		voicelessVelarApproximant = phone("\u0270\u030a", voicedVelarFricative, 797);
		Phoneme alveolarNasal = Phoneme.n_Alveolar_nasal;
		voicelessAlveolarNasal = phone("n\u0325", alveolarNasal, 141);
		// The retroflex nasal serves as the base for its voiceless form and also for both palatal
		// nasals two and three lines down.
		retroflexNasal = phone("\u0273", alveolarNasal, 151);
		voicelessRetroflexNasal = phone("\u0273\u030a", retroflexNasal, 149);
		palatalNasal = phone("\u0272", retroflexNasal, 155);
		voicelessPalatalNasal = phone("\u0272\u030a", retroflexNasal, 153);
		voicelessVelarNasal = phone("\u014b\u030a", velarNasal, 157);
		// Names the same Phoneme as voicelessAlveolarStop; the voiced retroflex stop on the next
		// line builds on voicedAlveolarStop instead.
		voicelessRetroflexStop = phone("\u0288", Phoneme.t_Voiceless_alveolar_stop, 21);
		voicedRetroflexStop = phone("\u0256", voicedAlveolarStop, 23);
		voicedUvularStop = phone("\u0262", voicedVelarStop, 35);
		voicedEpiglottalFricative = phone("\u02a2", voicedPharyngealFricative, 295);
		voicelessEpiglottalFricative = phone("\u029c", voicelessUvularFricative, 293);
		retroflexFlap = phone("\u027d", alveolarTap, 407);
		voicelessRetroflexFlap = phone("\u027d\u030a", retroflexFlap, 405);
		// Another alias of Phoneme.r_Alveolar_trill, equal to alveolarTrill above; the two
		// voiceless trills and uvularFlap take it as their base.
		Phoneme trill = Phoneme.r_Alveolar_trill;
		voicelessRetroflexTrill = phone("\u027d\u030a\u027d\u030a", trill, 277);
		voicelessAlveolarTrill = phone("r\u0325", trill, 269);
		// The bilabial trill builds on voicedBilabialStop, and its voiceless form on the next line
		// builds on this trill.
		bilabialTrill = phone("\u0299", voicedBilabialStop, 259);
		voicelessBilabialTrill = phone("\u0299\u0325", bilabialTrill, 257);
		// Both epiglottal phones share this glottal stop Phoneme, the same constant used for
		// loweredGlottalStop.
		Phoneme glottalStop = Phoneme.ahgh_glottal_stop;
		epiglottalFlap = phone("\u02a1\u0306", glottalStop, 423);
		epiglottalStop = phone("\u02a1", glottalStop, 37);
		uvularFlap = phone("\u0262\u0306", trill, 419);
		voicedLateralFricative = phone("\u026e", voicedPostalveolarFricative, 655);
		// Names the palato-alveolar sibilant Phoneme directly; voicelessPalatalLateralFricative
		// then builds on this phone.
		voicelessRetroflexLateralFricative = phone("\u026d\u030a\u02d4", Phoneme.sh_Voiceless_palato_alveolar_sibilant, 661);
		voicelessRetroflexLateralApproximant = phone("\u026d\u030a", alveolarLateralApproximant, 917);
		retroflexLateralApproximant = phone("\u026d", alveolarLateralApproximant, 919);
		voicelessPalatalLateralApproximant = phone("\u028e\u0325", alveolarLateralApproximant, 921);
		// Based on the voiceless retroflex lateral fricative, so it reaches the sibilant Phoneme
		// through one phone.
		voicelessPalatalLateralFricative = phone("\u028e\u031d\u030a", voicelessRetroflexLateralFricative, 665);
		voicedPalatalLateralFricative = phone("\u028e\u031d", voicedPostalveolarFricative, 667);
		voicelessVelarLateralFricative = phone("\u029f\u031d\u030a", Phoneme.x_voicelessVelarFricative, 669);
		voicedVelarLateralFricative = phone("\u029f\u031d", voicedVelarFricative, 671);
		// Each lateral flap here builds on an earlier phone: this one on
		// voicelessRetroflexLateralApproximant, the next on voicelessPalatalLateralApproximant,
		// and velarLateralFlap on palatalLateralFlap.
		retroflexLateralFlap = phone("\u026d\u0306", voicelessRetroflexLateralApproximant, 1431);
		palatalLateralFlap = phone("\u028e\u0306", voicelessPalatalLateralApproximant, 1435);
		// Worked chain: velarLateralFlap, then palatalLateralFlap, then
		// voicelessPalatalLateralApproximant, then the alveolar lateral approximant Phoneme, three
		// phones before the Phoneme.
		velarLateralFlap = phone("\u029f\u0306", palatalLateralFlap, 1439);
		midBackRoundedVowel = phone("o\u031e", Phoneme.o_Close_mid_back_rounded_vowel, 170);
		// The same constant was named directly for closeBackUnroundedVowel, which now serves as
		// the base for two central vowels below.
		Phoneme closeBackRoundedVowel = Phoneme.u_Close_back_rounded_vowel;
		closeCentralRoundedVowel = phone("\u0289", closeBackRoundedVowel, 6);
		centralizedCloseBackUnroundedVowel = phone("\u026f\u033d", closeBackUnroundedVowel, 136);
		centralizedNearCloseBackRoundedVowel = phone("\u028a\u0308", closeBackRoundedVowel, 134);
		closeCentralUnroundedVowel = phone("\u0268", closeBackUnroundedVowel, 4);
		closeMidCentralRoundedVowel = phone("\u0275", closeMidFrontRoundedVowel, 38);
		midFrontUnroundedVowel = phone("e\u031e", Phoneme.e_Close_mid_front_unrounded_vowel, 1476395040);
		midFrontRoundedVowel = phone("\u00f8\u031e", closeMidFrontRoundedVowel, 162);
		// Chain: openMidFrontRoundedVowel, then midFrontRoundedVowel, then
		// closeMidFrontRoundedVowel, then Phoneme.uh_Near_close_near_back_rounded_vowel.
		openMidFrontRoundedVowel = phone("\u0153", midFrontRoundedVowel, 66);
		// Same constant as midCentralVowel at the top of the block, so the vowels built on either
		// local share one base.
		Phoneme centralVowel = Phoneme.AX_Mid_central_vowel;
		openMidCentralUnroundedVowel = phone("\u025c", centralVowel, 68);
		// Adds a fourth phone to the chain above, making openMidCentralRoundedVowel the deepest
		// vowel in this block.
		openMidCentralRoundedVowel = phone("\u025e", openMidFrontRoundedVowel, 70);
		Phoneme closeFrontRoundedVowel = Phoneme.y_Close_front_rounded_vowel;
		closeMidCentralUnroundedVowel = phone("\u0258", closeFrontRoundedVowel, 36);
		// Built on closeCentralUnroundedVowel, which is in turn built on closeBackUnroundedVowel,
		// so the ordering of those three lines must be kept.
		centralizedNearCloseFrontUnroundedVowel = phone("\u026a\u0308", closeCentralUnroundedVowel, 132);
		nearCloseFrontRoundedVowel = phone("\u028f", closeFrontRoundedVowel, 130);
		// Based on openMidBackUnroundedVowel, assigned near the top; closeMidBackUnroundedVowel on
		// the next line uses the central vowel Phoneme instead.
		midBackUnroundedVowel = phone("\u0264\u031e", openMidBackUnroundedVowel, 168);
		closeMidBackUnroundedVowel = phone("\u0264", centralVowel, 40);
		// The second affricate combo takes two Phones as its parts, voicedAlveolarStop and
		// voicedPostalveolarFricative, which shows that a PhonemeCombo accepts Phones as well as
		// Phonemes.
		voicedPostalveolarAffricate = phone("\u02a4",
				new PhonemeCombo("Voiced_postalveolar_affricate", voicedAlveolarStop, voicedPostalveolarFricative), 1555);
		// Built on the voiced affricate just above, so voicedPalatalStop ends at that combo.
		voicedPalatalStop = phone("\u025f", voicedPostalveolarAffricate, 27);
		// The last assignment in the block; its base voicelessPalatalStop ends at the voiceless
		// affricate combo. Once the block finishes, every field in the class holds its Phone.
		voicelessPalatalFricative = phone("\u00e7", voicelessPalatalStop, 537);
	}

	/**
	 * Each getter returns its static field without doing any work. The static block has already
	 * run by the time a getter executes, so the result is the same Phone instance that other
	 * phones may hold as their base.
	 */
	public static final Phone getVoicedLateralFricative() {
		return voicedLateralFricative;
	}

	public static final Phone getMidBackUnroundedVowel() {
		return midBackUnroundedVowel;
	}

	public static final Phone getLabiodentalApproximant() {
		return labiodentalApproximant;
	}

	public static final Phone getMidFrontUnroundedVowel() {
		return midFrontUnroundedVowel;
	}

	public static final Phone getCloseMidFrontRoundedVowel() {
		return closeMidFrontRoundedVowel;
	}

	public static final Phone getVoicelessLabiovelarFricative() {
		return voicelessLabiovelarFricative;
	}

	public static final Phone getNasalCloseMidFrontVowel() {
		return nasalCloseMidFrontVowel;
	}

	public static final Phone getOpenMidFrontRoundedVowel() {
		return openMidFrontRoundedVowel;
	}

	public static final Phone getVoicelessVelarLateralFricative() {
		return voicelessVelarLateralFricative;
	}

	public static final Phone getOpenMidCentralUnroundedVowel() {
		return openMidCentralUnroundedVowel;
	}

	public static final Phone getMidFrontRoundedVowel() {
		return midFrontRoundedVowel;
	}

	public static final Phone getVoicelessUvularFricative() {
		return voicelessUvularFricative;
	}

	public static final Phone getVoicelessLabiodentalApproximant() {
		return voicelessLabiodentalApproximant;
	}

	public static final Phone getOpenMidCentralRoundedVowel() {
		return openMidCentralRoundedVowel;
	}

	public static final Phone getVoicedRetroflexFricative() {
		return voicedRetroflexFricative;
	}

	/**
	 * The returned phone is the same instance used as a base by voicedVelarFricative and
	 * voicedUvularStop and as a combo part in labializedVoicedVelarStop.
	 */
	public static final Phone getVoicedVelarStop() {
		return voicedVelarStop;
	}

	public static final Phone getNasalOpenMidBackVowel() {
		return nasalOpenMidBackVowel;
	}

	public static final Phone getVoicedPalatalLateralFricative() {
		return voicedPalatalLateralFricative;
	}

	public static final Phone getVoicedVelarFricative() {
		return voicedVelarFricative;
	}

	public static final Phone getEjectiveBilabialStop() {
		return ejectiveBilabialStop;
	}

	public static final Phone getVoicedAlveolopalatalFricative() {
		return voicedAlveolopalatalFricative;
	}

	public static final Phone getEpiglottalStop() {
		return epiglottalStop;
	}

	public static final Phone getVoicelessLabiodentalStop() {
		return voicelessLabiodentalStop;
	}

	public static final Phone getVoicedPostalveolarFricative() {
		return voicedPostalveolarFricative;
	}

	public static final Phone getVoicedUvularStop() {
		return voicedUvularStop;
	}

	/**
	 * Returns the result of PhoneVariants.aspirated for the bilabial stop Phoneme and its label;
	 * it is built once and never rebuilt.
	 */
	public static final Phone getAspiratedBilabialStop() {
		return aspiratedBilabialStop;
	}

	/** Creates a phone derived from {@code base}, without a description. */
	public static final Phone phone(String symbol, Feature base, int flags) {
		// The base is typed as Feature, so it may be a Phoneme, another Phone or a PhonemeCombo.
		// This lets one phone derive from another, and each chain ends at a Phoneme or a compound.
		return new Phone(symbol, base, flags);
	}

	public static final Phone getVoicelessEpiglottalFricative() {
		return voicelessEpiglottalFricative;
	}

	public static final Phone getVoicelessBilabialFricative() {
		return voicelessBilabialFricative;
	}

	public static final Phone getVoicedVelarLateralFricative() {
		return voicedVelarLateralFricative;
	}

	public static final Phone getVoicelessUvularStop() {
		return voicelessUvularStop;
	}

	public static final Phone getEpiglottalFlap() {
		return epiglottalFlap;
	}

	public static final Phone getEjectiveUvularStop() {
		return ejectiveUvularStop;
	}

	/**
	 * Returns the phone built by PhoneVariants.labialized from voicedVelarStop and a combo of that
	 * stop and the labiovelar approximant Phoneme.
	 */
	public static final Phone getLabializedVoicedVelarStop() {
		return labializedVoicedVelarStop;
	}

	public static final Phone getUvularTrill() {
		return uvularTrill;
	}

	public static final Phone getVoicedGlottalFricative() {
		return voicedGlottalFricative;
	}

	public static final Phone getVoicelessAlveolarTrill() {
		return voicelessAlveolarTrill;
	}

	public static final Phone getVoicelessPharyngealFricative() {
		return voicelessPharyngealFricative;
	}

	public static final Phone getVoicelessUvularTrill() {
		return voicelessUvularTrill;
	}

	public static final Phone getVoicelessVelarApproximant() {
		return voicelessVelarApproximant;
	}

	public static final Phone getVoicedPharyngealFricative() {
		return voicedPharyngealFricative;
	}

	public static final Phone getVelarApproximant() {
		return velarApproximant;
	}

	public static final Phone getVoicedUvularFricative() {
		return voicedUvularFricative;
	}

	/**
	 * Returns the labialized phone whose second argument is voicelessLabiovelarFricative, itself
	 * based on the labiovelar approximant Phoneme.
	 */
	public static final Phone getLabializedGlottalFricative() {
		return labializedGlottalFricative;
	}

	public static final Phone getRetroflexApproximant() {
		return retroflexApproximant;
	}

	public static final Phone getNearCloseFrontUnroundedVowel() {
		return nearCloseFrontUnroundedVowel;
	}

	public static final Phone getRetroflexTrill() {
		return retroflexTrill;
	}

	public static final Phone getCloseCentralUnroundedVowel() {
		return closeCentralUnroundedVowel;
	}

	public static final Phone getAlveolarTap() {
		return alveolarTap;
	}

	public static final Phone getCloseMidCentralRoundedVowel() {
		return closeMidCentralRoundedVowel;
	}

	public static final Phone getLinguolabialTap() {
		return linguolabialTap;
	}

	public static final Phone getCloseMidCentralUnroundedVowel() {
		return closeMidCentralUnroundedVowel;
	}

	public static final Phone getRetroflexFlap() {
		return retroflexFlap;
	}

	public static final Phone getCentralizedNearCloseFrontUnroundedVowel() {
		return centralizedNearCloseFrontUnroundedVowel;
	}

	public static final Phone getRaisedPostalveolarApproximant() {
		return raisedPostalveolarApproximant;
	}

	public static final Phone getNearCloseFrontRoundedVowel() {
		return nearCloseFrontRoundedVowel;
	}

	public static final Phone getRaisedRetroflexApproximant() {
		return raisedRetroflexApproximant;
	}

	/**
	 * Traced chain: voicedPalatalStop, then voicedPostalveolarAffricate, then a combo of
	 * voicedAlveolarStop and voicedPostalveolarFricative.
	 */
	public static final Phone getVoicedPalatalStop() {
		return voicedPalatalStop;
	}

	public static final Phone getVoicelessAlveolarTap() {
		return voicelessAlveolarTap;
	}

	public static final Phone getPalatalLateralApproximant() {
		return palatalLateralApproximant;
	}

	public static final Phone getVoicelessRaisedPostalveolarApproximant() {
		return voicelessRaisedPostalveolarApproximant;
	}

	public static final Phone getOpenMidBackUnroundedVowel() {
		return openMidBackUnroundedVowel;
	}

	public static final Phone getRetractedVelarLateralApproximant() {
		return retractedVelarLateralApproximant;
	}

	public static final Phone getVoicelessRetroflexApproximant() {
		return voicelessRetroflexApproximant;
	}

	public static final Phone getCentralizedOpenBackRoundedVowel() {
		return centralizedOpenBackRoundedVowel;
	}

	public static final Phone getVelarLateralApproximant() {
		return velarLateralApproximant;
	}

	public static final Phone getVoicelessRetroflexFlap() {
		return voicelessRetroflexFlap;
	}

	public static final Phone getCentralOpenVowel() {
		return centralOpenVowel;
	}

	public static final Phone getVoicelessVelarLateralApproximant() {
		return voicelessVelarLateralApproximant;
	}

	public static final Phone getVoicelessRetroflexTrill() {
		return voicelessRetroflexTrill;
	}

	public static final Phone getNasalOpenFrontVowel() {
		return nasalOpenFrontVowel;
	}

	public static final Phone getVoicelessPalatalLateralApproximant() {
		return voicelessPalatalLateralApproximant;
	}

	public static final Phone getUvularFlap() {
		return uvularFlap;
	}

	public static final Phone getNearOpenFrontVowel() {
		return nearOpenFrontVowel;
	}

	public static final Phone getEjectiveVelarStop() {
		return ejectiveVelarStop;
	}

	public static final Phone getVoicelessRetroflexFricative() {
		return voicelessRetroflexFricative;
	}

	public static final Phone getOpenFrontRoundedVowel() {
		return openFrontRoundedVowel;
	}

	/**
	 * Returns the aspirated velar stop built from the voiceless velar Phoneme with its own
	 * distinct label string.
	 */
	public static final Phone getAspiratedVelarStop() {
		return aspiratedVelarStop;
	}

	public static final Phone getVoicelessPalatalLateralFricative() {
		return voicelessPalatalLateralFricative;
	}

	public static final Phone getVoicedEpiglottalFricative() {
		return voicedEpiglottalFricative;
	}

	public static final Phone getLabializedVelarStop() {
		return labializedVelarStop;
	}

	public static final Phone getVoicelessRetroflexLateralFricative() {
		return voicelessRetroflexLateralFricative;
	}

	public static final Phone getNearOpenCentralVowel() {
		return nearOpenCentralVowel;
	}

	public static final Phone getAlveolarLateralFlap() {
		return alveolarLateralFlap;
	}

	public static final Phone getVoicelessAlveolopalatalFricative() {
		return voicelessAlveolopalatalFricative;
	}

	public static final Phone getOpenBackRoundedVowel() {
		return openBackRoundedVowel;
	}

	public static final Phone getPalatalLateralFlap() {
		return palatalLateralFlap;
	}

	public static final Phone getVoicelessLateralFricative() {
		return voicelessLateralFricative;
	}

	public static final Phone getBilabialTrill() {
		return bilabialTrill;
	}

	public static final Phone getRetroflexLateralFlap() {
		return retroflexLateralFlap;
	}

	public static final Phone getEjectiveAlveolarStop() {
		return ejectiveAlveolarStop;
	}

	public static final Phone getVoicedBilabialStop() {
		return voicedBilabialStop;
	}

	/**
	 * Returns the end of the lateral flap chain, the phone three levels above the alveolar lateral
	 * approximant Phoneme.
	 */
	public static final Phone getVelarLateralFlap() {
		return velarLateralFlap;
	}

	public static final Phone getEjectiveRetroflexStop() {
		return ejectiveRetroflexStop;
	}

	public static final Phone getVoicelessBilabialTrill() {
		return voicelessBilabialTrill;
	}

	public static final Phone getRetroflexLateralApproximant() {
		return retroflexLateralApproximant;
	}

	public static final Phone getVoicelessLinguolabialStop() {
		return voicelessLinguolabialStop;
	}

	public static final Phone getVoicedLabiodentalStop() {
		return voicedLabiodentalStop;
	}

	public static final Phone getVoicelessRetroflexLateralApproximant() {
		return voicelessRetroflexLateralApproximant;
	}

	public static final Phone getAspiratedAlveolarStop() {
		return aspiratedAlveolarStop;
	}

	public static final Phone getVoicedBilabialFricative() {
		return voicedBilabialFricative;
	}

	public static final Phone getVoicelessAlveolarLateralApproximant() {
		return voicelessAlveolarLateralApproximant;
	}

	public static final Phone getRetractedVoicelessDentalFricative() {
		return retractedVoicelessDentalFricative;
	}

	public static final Phone getVoicelessPalatalFricative() {
		return voicelessPalatalFricative;
	}

	public static final Phone getLabiodentalNasal() {
		return labiodentalNasal;
	}

	/**
	 * The returned phone is based on the voiceless dental fricative Phoneme, the same base as
	 * retractedVoicelessDentalFricative.
	 */
	public static final Phone getVoicelessLinguolabialFricative() {
		return voicelessLinguolabialFricative;
	}

	public static final Phone getVoicelessPalatalStop() {
		return voicelessPalatalStop;
	}

	public static final Phone getVoicelessBilabialNasal() {
		return voicelessBilabialNasal;
	}

	public static final Phone getVoicelessRetroflexStop() {
		return voicelessRetroflexStop;
	}

	public static final Phone getAspiratedPalatalStop() {
		return aspiratedPalatalStop;
	}

	public static final Phone getUvularNasal() {
		return uvularNasal;
	}

	public static final Phone getLabializedAlveolarStop() {
		return labializedAlveolarStop;
	}

	/**
	 * Chain: this affricate, then voicelessPostalveolarAffricate, then the combo of the voiceless
	 * alveolar stop and the palato-alveolar sibilant.
	 */
	public static final Phone getVoicelessAlveolopalatalAffricate() {
		return voicelessAlveolopalatalAffricate;
	}

	public static final Phone getPalatalNasal() {
		return palatalNasal;
	}

	public static final Phone getCloseCentralRoundedVowel() {
		return closeCentralRoundedVowel;
	}

	public static final Phone getVoicelessPostalveolarAffricate() {
		return voicelessPostalveolarAffricate;
	}

	public static final Phone getRetroflexNasal() {
		return retroflexNasal;
	}

	public static final Phone getCentralizedNearCloseBackRoundedVowel() {
		return centralizedNearCloseBackRoundedVowel;
	}

	public static final Phone getVoicedAlveolarStop() {
		return voicedAlveolarStop;
	}

	public static final Phone getVoicelessAlveolarNasal() {
		return voicelessAlveolarNasal;
	}

	public static final Phone getLoweredGlottalStop() {
		return loweredGlottalStop;
	}

	public static final Phone getVoicedLinguolabialStop() {
		return voicedLinguolabialStop;
	}

	public static final Phone getVoicelessPalatalNasal() {
		return voicelessPalatalNasal;
	}

	/**
	 * Shares its description string and base Phoneme with the phone from getRhoticSchwa, so
	 * callers must compare symbols or flags to tell them apart.
	 */
	public static final Phone getRhoticStressedSchwa() {
		return rhoticStressedSchwa;
	}

	public static final Phone getVoicedRetroflexStop() {
		return voicedRetroflexStop;
	}

	public static final Phone getVoicelessRetroflexNasal() {
		return voicelessRetroflexNasal;
	}

	public static final Phone getRhoticSchwa() {
		return rhoticSchwa;
	}

	public static final Phone getVoicedDentalFricative() {
		return voicedDentalFricative;
	}

	public static final Phone getVoicelessVelarNasal() {
		return voicelessVelarNasal;
	}

	public static final Phone getVoicelessAlveolarApproximant() {
		return voicelessAlveolarApproximant;
	}

	public static final Phone getVoicedLinguolabialFricative() {
		return voicedLinguolabialFricative;
	}

	public static final Phone getLinguolabialNasal() {
		return linguolabialNasal;
	}

	public static final Phone getCloseBackUnroundedVowel() {
		return closeBackUnroundedVowel;
	}

	public static final Phone getRetractedVoicedDentalFricative() {
		return retractedVoicedDentalFricative;
	}

	public static final Phone getMidBackRoundedVowel() {
		return midBackRoundedVowel;
	}

	public static final Phone getCentralizedCloseBackUnroundedVowel() {
		return centralizedCloseBackUnroundedVowel;
	}

	/**
	 * Returns the phone whose base is the combo of two voiced Phones; voicedPalatalStop builds on
	 * this same instance.
	 */
	public static final Phone getVoicedPostalveolarAffricate() {
		return voicedPostalveolarAffricate;
	}

	public static final Phone getCloseMidBackUnroundedVowel() {
		return closeMidBackUnroundedVowel;
	}

	/**
	 * The returned phone is based on the voiceless labiodental fricative Phoneme and is itself the
	 * base of voicedBilabialFricative and labiodentalApproximant.
	 */
	public static final Phone getVoicedLabiodentalFricative() {
		return voicedLabiodentalFricative;
	}
}
