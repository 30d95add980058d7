package xes.rmi.chinstrap.transfer;

import java.io.Serializable;

/**
 * One entry of a drop down menu: the text shown, the value behind it and its id.
 */
public class DDMenu implements Serializable {
	private static final long serialVersionUID = 7526472295622777712L;

	protected String name = null;
	protected String aux = null;
	protected int id = 0;

	public DDMenu(String name, int id) {
		this(name, null, id);
	}

	public DDMenu(String name, String aux, int id) {
		this.name = name;
		this.aux = aux;
		this.id = id;
	}

	public String getName() { return name; }
	public void setName(String n) { name = n; }

	public String getAux() { return aux; }

	public int getId() { return id; }
}
