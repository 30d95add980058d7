package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: the ticket values of a menu's keys.
 */
public class MenuMap {
	/** Menu, key, ticket value. Menu 5 holds the media types. */
	private static final Object[][] TABLE = {
		{5, "PAPER", 0}, {5, "VELLUM", 1}, {5, "FILM", 2}, {5, "TRANSLUCENT", 3}, {5, "PHOTO", 4}
	};

	protected String key;
	protected int tktDef;

	private MenuMap(Object[] entry) {
		key = (String) entry[1];
		tktDef = (Integer) entry[2];
	}

	public static MenuMap find(String key, int menu) {
		for (Object[] e : TABLE) if (e[0].equals(menu) && e[1].equals(key)) return new MenuMap(e);
		return null;
	}

	public static MenuMap find(int tktDef, int menu) {
		for (Object[] e : TABLE) if (e[0].equals(menu) && e[2].equals(tktDef)) return new MenuMap(e);
		return null;
	}

	public String getKey() { return key; }
	public int getTktDef() { return tktDef; }
}
