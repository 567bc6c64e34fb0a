package kotlin.i;

public final class i extends q {
	/**
	 * The only constructor takes no arguments and just calls the parent constructor.
	 */
	public i(){
		super();
	}
}
