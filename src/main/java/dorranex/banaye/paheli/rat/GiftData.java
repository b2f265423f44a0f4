/*
 * Gift apps use AdListData's fields, but their static list is separate from AdListData's.
 */
package dorranex.banaye.paheli.rat;

import java.util.ArrayList;

public class GiftData extends AdListData {

	static ArrayList<GiftData> arrGiftData = new ArrayList<GiftData>();

	public static ArrayList<GiftData> getArrGiftData() {
		return arrGiftData;
	}

	public static void setArrGiftData(ArrayList<GiftData> arr_gift) {
		arrGiftData = arr_gift;
	}
}
