/*
 * Adds nothing to MessagingService; all behaviour comes from that superclass.
 */
package com.jalsatra.bdcashbundo;

public class MyFirebaseInstanceIdService extends MessagingService {

}
