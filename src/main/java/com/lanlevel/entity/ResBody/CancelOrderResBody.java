package com.lanlevel.entity.ResBody;

/**
 * Response body of an order cancellation; the screen reads only the header.
 */
public class CancelOrderResBody {
}
