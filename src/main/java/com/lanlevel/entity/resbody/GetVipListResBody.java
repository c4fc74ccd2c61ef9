/*
 * Holds one page of entries and an int total count. totalCount defaults to 0 until set, and the
 * list stays null until set.
 */
package com.lanlevel.entity.resbody;

import java.util.ArrayList;

public class GetVipListResBody {

		private ArrayList<VipDetailObject> memberDaySubjectList;
		private int totalCount;
	
		public void setMemberDaySubjectList(
				ArrayList<VipDetailObject> memberDaySubjectList) {
			this.memberDaySubjectList = memberDaySubjectList;
		}
		/**
		 * The total is independent of the list size, and nothing keeps the two in step.
		 */
		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}
		public ArrayList<VipDetailObject> getMemberDaySubjectList() {
			return memberDaySubjectList;
		}
		public int getTotalCount() {
			return totalCount;
		}
	
	
	
}
