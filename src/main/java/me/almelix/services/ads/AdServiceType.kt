/*
 * Ad service kinds; ServicesManager.openRandomService picks among the ready services of one kind.
 */
package me.almelix.services.ads

enum class AdServiceType
{
	APP, SURVEY, VIDEO
}
