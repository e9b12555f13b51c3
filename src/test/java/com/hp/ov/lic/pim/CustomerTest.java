/*
 * Checks Customer's Java serialization and its text form by filling each public field with a value
 * that names the field. A round trip must keep each non-transient field and leave each transient
 * one null. toString must list fields as "Label : value" lines and leave out the password value.
 */
package com.hp.ov.lic.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * Customer's serialized form and text.
 * 
 */
public class CustomerTest {

	/** A customer whose every field holds its own name. */
	private static Customer filled() throws Exception {
		Customer customer = new Customer();
		// Only public fields are filled, including inherited ones, and each must accept a String
		// or set throws.
		for (Field field : Customer.class.getFields()) {
			field.set(customer, field.getName() + "-value");
		}
		return customer;
	}

	@Test
	public void writtenFieldsComeBack() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(filled());
		}
		Customer read;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			read = (Customer) in.readObject();
		}
		for (Field field : Customer.class.getFields()) {
			if (Modifier.isTransient(field.getModifiers())) {
				// Serialization skips transient fields, so after reading they hold null.
				assertNull(field.getName(), field.get(read));
			} else {
				assertEquals(field.getName(), field.getName() + "-value", field.get(read));
			}
		}
	}

	@Test
	public void textListsFieldsWithoutPassword() throws Exception {
		String szText = filled().toString();
		assertTrue(szText, szText.contains("FirstName : strFirstName-value\n"));
		assertTrue(szText, szText.contains("Language : strLanguage-value\n"));
		assertFalse(szText, szText.contains("strPassword-value"));
	}

}
