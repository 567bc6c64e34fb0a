package com.weldavik.mediation
