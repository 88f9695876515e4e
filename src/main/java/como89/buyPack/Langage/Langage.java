/*
 * Holds every player-facing message of the plugin as static, replaceable text with English
 * defaults. Manager reads these through the getters when it answers a purchase, a pack listing or
 * a pack info request, and Economies reads the money message. Each setter overwrites the single
 * shared value, so a change affects every later message on the server.
 */
package como89.buyPack.Langage;

public class Langage {
	
	/**
	 * Sent by Manager.existPack when no pack matches the given title.
	 */
	private static String notExistPack = "This pack is not exist!";
	/**
	 * Sent by Manager.afficherList when the pack list is empty.
	 */
	private static String notExistingPack = "No Pack is exist in this server!";
	/**
	 * Title, Desc and Money are labels, not messages: Manager.infoPack prints each one followed by
	 * ": " and a value, e.g. "How Many: 10.0 $".
	 */
	private static String Title ="Title";
	private static String Desc ="Description";
	private static String Money ="How Many";
	private static String transactGood = "Your transaction proceeded as planned!";
	/**
	 * Keeps the <packTitle> and <player> tags, which Manager.setLanguage replaces; a replacement
	 * text without a tag simply leaves that value out.
	 */
	private static String BuyOtherPlayer = "You have buy the pack <packTitle> for <player>!";
	private static String noPermission = "You don't have permission!";
	private static String notEnoughEconomy = "You don't have enought money!";
	private static String commandMistyped = "Mistyped command!";
	private static String playerNotOnline = "This player is not online!";
	/**
	 * Shown by Manager.infoPack instead of a duration when the pack's time is zero or less.
	 */
	private static String noTimePack ="This pack does not have time.";
	/**
	 * Sent by Manager.executebuy when the receiver has already bought the pack as often as its
	 * limit allows.
	 */
	private static String limitPack = "You have reached the limit allowed to purchase this pack.";
	/**
	 * Sent when a buy command of a pack fails, after the limit and money checks but before any
	 * money is withdrawn.
	 */
	private static String commandProblem = "An error occurred while purchasing the pack. Check if the command (s) exist (s) and works well (s).";
	private static String specifiedPack = "Please specify a pack.";
	
	public static String getNotExistPack(){
		return notExistPack;
	}
	
	public static String getNoTimePack(){
		return noTimePack;
	}
	
	public static String getNotExistingPack(){
		return notExistingPack;
	}
	
	public static String getTitle(){
		return Title;
	}
	
	public static String getDesc(){
		return Desc;
	}
	
	public static String getMoney(){
		return Money;
	}
	
	public static String getTransactGood(){
		return transactGood;
	}
	
	public static String getBuyOtherPlayer(){
		return BuyOtherPlayer;
	}
	
	public static String getNoPermission(){
		return noPermission;
	}
	
	public static String getNotEnoughEconomy(){
		return notEnoughEconomy;
	}
	
	public static String getCommandMistyped(){
		return commandMistyped;
	}
	
	public static String getPlayerNotOnline(){
		return playerNotOnline;
	}
	
	public static String getLimitPack(){
		return limitPack;
	}
	
	public static String getCommandProblem(){
		return commandProblem;
	}
	
	public static String getSpecifiedPack(){
		return specifiedPack;
	}
	
	/**
	 * Each setter replaces the shared text for all later messages. Manager.setLanguage calls
	 * contains on the BuyOtherPlayer value, so that one must not be null.
	 */
	public static void setNoTimePack(String noTimePack){
		Langage.noTimePack = noTimePack;
	}
	
	public static void setNotExistPack(String notExistPack){
		Langage.notExistPack = notExistPack;
	}
	
	public static void setNotExistingPack(String notExistingPack){
		Langage.notExistingPack = notExistingPack;
	}
	
	public static void setTitle(String title){
		Title = title;
	}
	
	public static void setDesc(String desc){
		Desc = desc;
	}
	
	public static void setMoney(String money){
		Money = money;
	}
	
	public static void setTransactGood(String transactGood){
		Langage.transactGood = transactGood;
	}
	public static void setBuyOtherPlayer(String BuyOtherPlayer){
		Langage.BuyOtherPlayer = BuyOtherPlayer;
	}
	
	public static void setNoPermission(String noPermission){
		Langage.noPermission = noPermission;
	}
	
	public static void setNotEnoughEconomy(String notEnoughEconomy){
		Langage.notEnoughEconomy = notEnoughEconomy;
	}
	
	public static void setCommandMistyped(String commandMistyped){
		Langage.commandMistyped = commandMistyped;
	}
	
	public static void setPlayerNotOnline(String playerNotOnline){
		Langage.playerNotOnline = playerNotOnline;
	}
	
   public static void setLimitPack(String limitPack){
		Langage.limitPack = limitPack;
	}
   
	public static void setCommandProblem(String commandProblem) {
		Langage.commandProblem = commandProblem;
	}
	
	public static void setSpecifiedPack(String specifiedPack) {
		Langage.specifiedPack = specifiedPack;
		
	}

}
