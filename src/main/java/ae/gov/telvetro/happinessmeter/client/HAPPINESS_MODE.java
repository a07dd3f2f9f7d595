package ae.gov.telvetro.happinessmeter.client;

/**
 * The three faces of the happiness meter. The value is what the service receives as the rating
 * of a beat or the answer to a question: 3 happy, 2 neutral, 1 not happy.
 */
public enum HAPPINESS_MODE {
	HAPPY(3), NEUTRAL(2), NOT_HAPPY(1);

	private final int value;

	HAPPINESS_MODE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
