package com.tn.trapmanager.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.StringTokenizer;

public class IPComparator implements Comparator<String> {

	
	/**
	 * Orders dotted IPv4 text by up to four segments, numerically per segment, then by the text.
	 * Null sorts before any string.
	 */
	public int compare(String ip1, String ip2) {
		if (ip1 == null) {
			return ip2 == null ? 0 : -1;
		} else if (ip2 == null) {
			return 1;
		}

		if (ip1.equals(ip2)){
			return 0;
		}
		
		StringTokenizer st1 = new StringTokenizer(ip1, ".");
		StringTokenizer st2 = new StringTokenizer(ip2, ".");
		
		for (int i = 0; i < 4; i++) {
			String seg1 = null;
			String seg2 = null;
			if (st1.hasMoreTokens()) {
				seg1 = st1.nextToken();
			}
			if (st2.hasMoreTokens()) {
				seg2 = st2.nextToken();
			}
			
			// The address that runs out of segments first sorts first, so "" comes before any
			// address. Both running out together leaves it to the text.
			if (seg1 == null && seg2 == null) {
				break;
			} else if (seg1 == null) {
				return -1;
			} else if (seg2 == null) {
				return 1;
			}

			int compSeg = compareSegment(seg1, seg2);
			if (compSeg != 0) {
				return compSeg;
			}
			
		}
		return ip1.compareTo(ip2);

	}

	// pads each segment to three digits so that they compare numerically
	private int compareSegment(String seg1, String seg2) {
		String s1 = "000" + seg1;
		String s2 = "000" + seg2;

		// Segments longer than three characters keep only their last three, so "1000" compares
		// like "000". Non-digits compare by character. "9" and "10" become "009" < "010".
		s1 = s1.substring(s1.length() - 3);
		s2 = s2.substring(s2.length() - 3);

		return s1.compareTo(s2);
	}
	
	public static void main(String[] args) throws Exception {
		ArrayList<String> stackList = new ArrayList<String>();
		stackList.add("203.0.113.1");
		stackList.add("203.0.113.2");
		stackList.add("203.0.113.3");
		stackList.add("");
		stackList.add(null);
		stackList.add("203.0.113.4");
		stackList.add("203.0.113.5");
		stackList.add("203.0.113.6");
		stackList.add("203.0.113.7");
		stackList.add("203.0.113.8");
		stackList.add("203.0.113.9");
		stackList.add("203.0.113.10");
		stackList.add("203.0.113.11");
		stackList.add("203.0.113.12");
		stackList.add("203.0.113.13");
		stackList.add("203.0.113.14");
		stackList.add("203.0.113.15");
		stackList.add("203.0.113.15");
		stackList.add("203.0.113.16");
		stackList.add("203.0.113.17");
		stackList.add("203.0.113.18");
		stackList.add("203.0.113.19");
		stackList.add("203.0.113.20");
		stackList.add("203.0.113.21");
		stackList.add("203.0.113.22");
		
		Collections.sort(stackList, new IPComparator());
		for (String each : stackList) {
			System.out.println(each);
		}
	}


}
