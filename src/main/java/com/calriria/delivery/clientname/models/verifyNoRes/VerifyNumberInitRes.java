/*
 * Empty package-private Serializable type with no fields or methods.
 */
package com.calriria.delivery.clientname.models.verifyNoRes;

import java.io.Serializable;

class VerifyNumberInitRes implements Serializable {

}
