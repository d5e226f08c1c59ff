/*
 * Empty class that implements MagicKeyboardService.IListener and adds no members of its own.
 */
package ru.lanvelin.app.service;

public class KeyboardServiceListener implements MagicKeyboardService.IListener
{
}
