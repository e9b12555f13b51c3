package com.hp.ov.lic.sm;

/**
 * Error holder handed to the SecurityModule when it is initialized.
 * 
 */
public class Err {
}
