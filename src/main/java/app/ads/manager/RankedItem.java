/*
 * Ranks a named item by its share of a total count minus its share of a total score. Callers call
 * increaseCount once per occurrence, then updateScorePerUnit and updateRate with their totals, in
 * that order. compareTo then orders items by the resulting rate, lowest first.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

public class RankedItem implements Comparable {

	private String name;
	private int score;
	/**
	 * True when no score was given: the one-argument constructor and resetScore set it, while
	 * setScore and the two-argument constructor clear it.
	 */
	private boolean useDefault;
	private double scorePerUnit;
	
	// rate = count / total - scorePerUnit
	private double rate;

	private int count;

	@Override
	public int compareTo(Object another) {
		return compareRate((RankedItem)another);
	}

	public RankedItem(String name) {
		this(name, 0, true);
	}
	
	public RankedItem(String name, int score) {
		this(name, score, false);
	}
	
	public RankedItem(String name, int score, boolean useDefault) {
		this.name = name;
		this.score = score;
		this.useDefault = useDefault;

		this.scorePerUnit = 0.0;
		this.rate = 0.0;
		this.count = 0;
	}
	
	public double getRate() {
		return rate;
	}

	/**
	 * Uses the scorePerUnit from the last updateScorePerUnit call. Example: count 3, total 10 and
	 * scorePerUnit 0.2 give 0.3 - 0.2 = 0.1, while a total of 0 or less gives 0 - scorePerUnit.
	 */
	public void updateRate(double total) {
		rate = total>0.0?count/total:0.0;
		rate -= scorePerUnit;
	}

	public int getCount() {
		return count;
	}

	public void increaseCount() {
		count++;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
		useDefault = false;
	}
	
	public void resetScore() {
		score = 0;
		useDefault = true;
	}

	public boolean isUseDefault() {
		return useDefault;
	}
	
	public double getScorePerUnit() {
		return scorePerUnit;
	}

	public void updateScorePerUnit(double total) {
		if (total<=0.0) {
			scorePerUnit = 0.0;
		} else {
			// The int score is divided by a double total, so the result keeps its fraction: score
			// 5 with total 20 gives 0.25.
			scorePerUnit = score/total;
		}
	}
		
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(getName());
		sb.append(StringFog.decrypt(""));
		
		sb.append(getScore());
		sb.append(StringFog.decrypt(""));
		
		sb.append(getScorePerUnit());
		sb.append(StringFog.decrypt(""));

		sb.append(getRate());
		sb.append(StringFog.decrypt(""));

		sb.append(getCount());
		sb.append(StringFog.decrypt(""));

		return sb.toString();
	}

	/**
	 * Returns -1 when this item's rate is lower, 0 when the rates are equal and 1 when it is
	 * higher, which gives ascending order.
	 */
	public int compareRate(RankedItem another) {
		if (another.getRate()>getRate()) {
			return -1;
		} else {
			if (another.getRate()==getRate()) {
				return 0;
			} else {
				return 1;
			}
		}
	}

}
