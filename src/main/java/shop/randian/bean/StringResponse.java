package shop.randian.bean;

import shop.randian.bean.head.ResultHead;

/**
 * The same envelope as ResultHead, under the name RechargeSmsActivity reads it with.
 */
public class StringResponse extends ResultHead {
}
