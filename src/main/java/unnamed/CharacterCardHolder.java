/*
 * Binds a card that shows one chart of character evolution. initialize wires the billing provider,
 * listener and chart set, fills the title, alphabet and period texts from the chart's first glyph,
 * and hands the glyphs to the chart view, which reports node clicks back here. Selecting or
 * binding a node goes through verifyAccess, which reads the provider's purchase and expiry values;
 * without access the provider's upgrade dialog is shown, or the description is hidden. A promo for
 * the period toggles the explore button, promo text and icon. release drops the provider, listener
 * and charts and clears the chart view, so initialize must run again before the card is reused.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import net.lorbetix.util.view.EvolutionChartView;
import net.lorbetix.write.R;

public class CharacterCardHolder extends CharacterViewBase implements PopupMenu.OnMenuItemClickListener, ChartNodeListener, AccessHolder {

	public final EvolutionChartView evolutionChartView;
	public final TextView contentText;
	public final TextView alphabetText;
	public final TextView timePeriodText;
	public final ImageView imageView;
	public final TextView charTitleText;
	public final Button exploreButton;
	public final TextView adPrefsText;
	/**
	 * Promo for the current period; while it is non-null, node selection opens nothing and the
	 * explore button opens its link.
	 */
	public OtherAppPromo downloadOtherApp;
	public BillingProvider presenter;
	public OpenLetterListener listener;
	public final View parentView;
	public ChartSet charts;


	public CharacterCardHolder(View parent) {
		super(parent);
		Intrinsics.checkNotNullParameter(parent, "parent");
		this.parentView = parent;

		// Each lookup is cast directly, so the layout must contain all eight ids with these view
		// types or construction fails.
		View fi = parent.findViewById(R.id.content);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.content)");
		contentText = (TextView)fi;

		fi = parent.findViewById(R.id.alphabet);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.alphabet)");
		alphabetText = (TextView)fi;

		fi = parent.findViewById(R.id.timeperiod);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.timeperiod)");
		timePeriodText = (TextView)fi;

		fi = parent.findViewById(R.id.char_title);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.char_title)");
		charTitleText = (TextView)fi;

		fi = parent.findViewById(R.id.btn_explore_alphabet);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.btn_explore_alphabet)");
		exploreButton = (Button)fi;

		fi = parent.findViewById(R.id.ad_view_prefs);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.ad_view_prefs)");
		adPrefsText = (TextView)fi;

		fi = parent.findViewById(R.id.image);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.image)");
		imageView = (ImageView)fi;

		fi = parent.findViewById(R.id.evolution_chart);
		Intrinsics.checkNotNullExpressionValue(fi, "parent.findViewById(R.id.evolution_chart)");
		evolutionChartView = (EvolutionChartView)fi;

	}

	@Override
	public void onClick(View view) {
		BillingProvider p = getPresenter();
		// The upgrade dialog is shown only when a provider is set and access fails; with no
		// provider a click does nothing.
		if(p != null && !verifyAccess())
			p.showUpgradeDialog();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return true;
	}

	@Override
	public void setBillingProvider(BillingProvider presenter) {
		this.presenter = presenter;
	}

	public BillingProvider getPresenter() {
		return this.presenter;
	}



	@Override
	public boolean verifyAccess() {
		BillingProvider p = getPresenter();
		if(p == null) {
			return false;
		}

		BillingStatus status = p.getBillingStatus();

		PremiumCar car = (PremiumCar)status.getPurchase().getValue();
		ExpiryInfo expiry = (ExpiryInfo)status.getExpiry().getValue();
		BillingSession bs = status.getSession();

		// A missing purchase or expiry value means no access.
		if(car == null || expiry == null)
			return false;

		// The last decimal digit of the expiry code must equal the check digit computed from the
		// current id.
		if(!(expiry.getCode() % 10 == HashUtils.checkDigit(HashUtils.currentId())))
			return false;

		// Decode the purchase token with the expiry code; a valid one holds exactly three letters from 'r' to 'z'.
		int key = expiry.getCode();
		String model = car.getEvsa();
		StringBuilder decoded = new StringBuilder(model.length());
		for(int i = 0; i < model.length(); i++) {
			char ch = model.charAt(i);
			// Skipped characters do not advance the output length, and that length drives the
			// offset used for each later character.
			if(ch < '\b' || ch > '\ud7fb')
				continue;
			int length = decoded.length();
			int step = 55284 / (length % 7 + 2);
			if(step < 0)
				throw new IllegalStateException(step + "?");
			// The subtracted offset depends on the output position: positions divisible by 3 use
			// one formula, the others divide the key by the position plus one, and both results
			// are reduced modulo the same range size.
			int value = ch - (length % 3 == 0 ? key - length + step : key / (length + 1) + length + step) % 55284;
			int below = 8 - value;
			char out;
			// Results below the start of the range wrap round to its top end instead of becoming
			// low characters.
			if(below <= 0) {
				out = (char)value;
			} else {
				below--;
				out = (char)(55291 - below);
			}
			decoded.append(out);
		}

		int count = 0;
		for(int i = 0; i < decoded.length(); i++) {
			char ch = decoded.charAt(i);
			if(ch >= 'r' && ch <= 'z')
				count++;
		}
		if(count != 3)
			return false;

		// Elapsed minutes since a fixed reference instant, in the same units as the purchase time
		// that is rebuilt from getPst below.
		long cc = (System.currentTimeMillis() - 1590750000000L) / 1000 / 60;

		// The purchase time encoded in the power value must lie within ten days of now.
		if(Math.abs(cc - (((car.getPst() % (1 << 16)) << 15) + ((car.getPst() >> 16) << 2))) > 240 * 60) {
			// When the purchase time is stale, the current entitlement is deleted and requeried
			// through the session before access is refused.
			BillingHelpersKt.deleteCurrentEntitlementAndRequery(bs);
			return false;
		}
		return true;
	}

	@Override
	public void onNodeSelected(Glyph node) {
		Intrinsics.checkNotNullParameter(node, "node");

		BillingProvider p = getPresenter();
		if(p == null) {
			return;
		}

		if(!verifyAccess()) {
			p.showUpgradeDialog();
			return;
		}

		if(downloadOtherApp != null)
			return;

		TimePeriod timePeriod = node.getLabel().getTimePeriod();
		short alphabet = timePeriod.getAlphabetId();

		// Prefers the chart view's full selection info and falls back to a lookup by alphabet and
		// label text.
		CharacterInfo char_info = evolutionChartView.getFullInfoSelection();
		if(char_info == null) {
			char_info = CharacterLookup.find(alphabet, node.getLabel().getText());
		}

		String name = itemView.getContext().getString(AlphabetNames.periodRes(timePeriod));

		// Unknown characters are reported by their label text, passed twice; known ones are
		// wrapped in an AlphabetLetter with their alphabet.
		if(char_info == null) {
			if(listener != null)
				listener.onCharacterSelected(alphabet, name, node.getLabel().getText(), node.getLabel().getText(), false);
		}
		else {
			if(listener != null) {
				AlphabetLetter<CharacterInfo> letter = new AlphabetLetter<>(alphabet, char_info);
				listener.onLetterSelected(letter, name, false);
			}
		}
	}

	@Override
	public void bindNode(Glyph node, TextView button) {
		Intrinsics.checkNotNullParameter(node, "node");
		Intrinsics.checkNotNullParameter(button, "button");

		NodeLabel l = node.getLabel();

		CharacterInfo char_info = CharacterLookup.find(l.getTimePeriod().getAlphabetId(), l.getText());


		BillingProvider p = getPresenter();
		// The description resource is shown only for detailed character info when a provider is
		// set and access holds; otherwise it is -1, which hides the content text in setTexts.
		int s = (char_info instanceof DetailedCharacterInfo && p != null) ? (verifyAccess() ? CharacterTexts.descriptionRes((DetailedCharacterInfo)char_info) : -1 ) : -1;

		String title = char_info != null ? char_info.getTitle() : null;
		if(title == null)
			title = l.getText();
		// Mask 4 replaces the alphabet id 0 passed here with the label's own period alphabet.
		setTextsDefault(this, l, title, s, (short)0, 4, (Object)null);

		evolutionChartView.select(true, node, button, char_info);

		// A null promo from the lookup hides the explore button, promo text and image.
		OtherAppPromo promo = KeyboardLayoutProvider.instance.promoFor(l.getTimePeriod());
		setDownloadOtherApp(promo);
	}

	@Override
	public void resetView() {
		setDownloadOtherApp(null);
		// charts is null before initialize and after release. Mask 1 makes resetTexts use the
		// first glyph's label.
		if(charts != null)
			resetTextsDefault(this, charts, null, 1, (Object)null);
	}

	@Override
	public void release() {
		setBillingProvider(null);
		listener = null;
		charts = null;
		evolutionChartView.clear();
	}

	public final void clearImage() {
		ImageView im = this.imageView;
		clearImage(im);
		im.setVisibility(View.GONE);
	}

	public static void resetTextsDefault(CharacterCardHolder holder, ChartSet chartSet, NodeLabel label, int mask, Object marker) {
		if(marker != null) {
			// A non-null marker always throws; every caller shown passes null.
			throw (UnsupportedOperationException)(new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetTexts"));
		} else {
			if((mask & 1) != 0) {
				// first throws on an empty glyph list, so a chart set needs at least one glyph.
				label = CollectionsKt.first(chartSet.getGlyphs()).getLabel();
			}
			holder.resetTexts(chartSet, label);
		}
	}

	public final void resetTexts(ChartSet chartSet, NodeLabel label) {
		// An alphabet id of -1 means the chart set has none, so the label's period alphabet is
		// used. The label must be non-null either way, because setTexts reads its period.
		boolean hasAlphabet = chartSet.getAlphabetId() != (short)-1;
		short alphabetId = hasAlphabet ? chartSet.getAlphabetId() : (short)label.getTimePeriod().getAlphabetId();
		int index = KeyboardLayoutProvider.instance.descriptionRes(chartSet.getId());
		setTexts(label, chartSet.getCharacter().getTitle(), index, alphabetId);
	}

	public static final OtherAppPromo getDownloadOtherApp(CharacterCardHolder _this) {
		return _this.downloadOtherApp;
	}

	public final void setDownloadOtherApp(OtherAppPromo promo) {
		this.downloadOtherApp = promo;
		if(promo != null) {
			// The button text and the promo format string come from resources referenced by raw
			// ids.
			this.exploreButton.setText(2131952016);
			this.exploreButton.setVisibility(View.VISIBLE);
			TextView promoText = this.adPrefsText;
						View view = this.itemView;
			Intrinsics.checkNotNullExpressionValue(view, "itemView");
			String format = view.getResources().getString(2131952309);
			Intrinsics.checkNotNullExpressionValue(format, "itemView.resources.getSt\u2026erested_in_the__alphabet)");
			View alphabetView = this.itemView;
			Intrinsics.checkNotNullExpressionValue(alphabetView, "itemView");
			// The promo's alphabet name fills the single placeholder of the format string.
			String text = String.format(format, Arrays.copyOf(new Object[]{alphabetView.getResources().getString(AlphabetNames.nameRes(promo.getAlphabet()))}, 1));
			Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
			promoText.setText((CharSequence)text);
			this.adPrefsText.setVisibility(View.VISIBLE);
			String iconUrl = promo.getIconUrl();
			// A promo without an icon hides the image; otherwise Coil loads the URL into the image
			// view asynchronously.
			if(iconUrl == null) {
				this.clearImage();
			} else {
				ImageView target = this.imageView;
				target.setVisibility(View.VISIBLE);
				Context loaderContext = target.getContext();
				Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
				ImageLoader loader = Coil.imageLoader(loaderContext);
				String url = iconUrl;
				Context context = target.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "context");
				ImageRequest.Builder builder = new ImageRequest.Builder(context);
				builder.data((Object)url);
				builder.target((ImageView)target);
				loader.enqueue(builder.build());
			}
		} else {
			this.clearImage();
			this.exploreButton.setVisibility(View.GONE);
			this.adPrefsText.setVisibility(View.GONE);
		}
	}

	public static void setDownloadOtherApp$default(CharacterCardHolder holder, OtherAppPromo promo, int mask, Object marker) {
		if(marker != null) {
			throw (UnsupportedOperationException)(new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDownloadOtherApp"));
		} else {
			if((mask & 1) != 0) {
				promo = null;
			}
			holder.setDownloadOtherApp(promo);
		}
	}

	public static void setTextsDefault(CharacterCardHolder holder, NodeLabel label, String charTitle, int infoResId, short alphabetId, int mask, Object marker) {
		if(marker != null) {
			throw (UnsupportedOperationException)(new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTexts"));
		} else {
			if((mask & 4) != 0) {
				alphabetId = label.getTimePeriod().getAlphabetId();
			}
			holder.setTexts(label, charTitle, infoResId, alphabetId);
		}
	}

	public final void setTexts(NodeLabel label, String charTitle, int infoResId, short alphabetId) {
		boolean visible = charTitle != null;
		ViewUtils.setVisible(charTitleText, visible);
		charTitleText.setText(charTitle != null ? TextFormatting.toTitle(charTitle) : null);

		// -1 marks "no description": the content text is hidden and emptied.
		if(infoResId == -1) {
			this.contentText.setVisibility(View.GONE);
			this.contentText.setText(null);
		} else {
			// 0 is the value of View.VISIBLE.
			byte visibility = 0;
			this.contentText.setVisibility(visibility);
			this.contentText.setText(infoResId);
		}

		this.alphabetText.setText(AlphabetNames.nameRes(alphabetId));
		this.timePeriodText.setText(AlphabetNames.periodRes(label.getTimePeriod()));
	}

	public final void initialize(Activity activity, BillingProvider billingProvider, OpenLetterListener openLetterListener, FontRecord fontResolver, ChartSet chartSet) {
		Intrinsics.checkNotNullParameter(activity, "f");
		Intrinsics.checkNotNullParameter(billingProvider, "b");
		Intrinsics.checkNotNullParameter(openLetterListener, "oll");
		Intrinsics.checkNotNullParameter(fontResolver, "fr");
		Intrinsics.checkNotNullParameter(chartSet, "charts");
		setBillingProvider(billingProvider);
		listener = openLetterListener;
		charts = chartSet;
		// Makes the card span every column when it sits in a staggered grid.
		StaggeredGridLayoutManager.LayoutParams layoutParams = getStaggeredLayoutParams();
		if(layoutParams != null) {
			layoutParams.setFullSpan(true);
		}

		evolutionChartView.setOnItemClickListener(this);
		evolutionChartView.setFontResolver(fontResolver);
		Glyph glyph = CollectionsKt.first(chartSet.getGlyphs());
		NodeLabel label = glyph.getLabel();
		resetTexts(chartSet, label);
		evolutionChartView.setData(chartSet.getGlyphs(), label);

		// The promo is read when the button is clicked, so the click follows later
		// setDownloadOtherApp calls.
		exploreButton.setOnClickListener((new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				OtherAppPromo promo = CharacterCardHolder.getDownloadOtherApp(CharacterCardHolder.this);
				if(promo != null) {
					View holderView = itemView;
					Intrinsics.checkNotNullExpressionValue(holderView, "itemView");
					holderView.getContext().startActivity(EntitlementStoreKt.viewIntent(promo.getLink()));
				}
			}
		}));

		// The card starts with no promo, so the explore button, promo text and image stay hidden
		// until a node is bound.
		setDownloadOtherApp$default(this, null, 1, (Object)null);
	}
}
