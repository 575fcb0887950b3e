package brideRel.flexibilityIconRelational.globalOper;

public interface FinishCallback {
	void stOperation(boolean exit);
}
